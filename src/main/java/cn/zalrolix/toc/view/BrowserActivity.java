/*
 * Opens a page or shows HTML from the Intent extras that startWebActivity sets. onCreate reads the
 * title and button flags. It then loads content as a URL when it looks like one, setting any
 * cookies for it first, and otherwise renders it as inline HTML. The back action walks the page
 * history before closing the screen.
 */
package cn.zalrolix.toc.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.toc.R;

import com.alibaba.fastjson.JSONObject;

/**
 * 网页：打开链接（可带Cookie），或显示一段HTML内容
 */
public class BrowserActivity extends ToCRootActivity {
    private static final String TITLE = "title";
    private static final String CONTENT = "content";
    private static final String SHOW_CLOSE = "showClose";
    private static final String SHOW_MENU = "showMenu";
    private static final String COOKIE = "cookie";

    WebView mWebView;

    /**
     * @param content 链接，或HTML内容
     */
    public static void startWebActivity(Context context, String title, String content) {
        // Shorthand with no close button, no menu button and no cookies.
        startWebActivity(context, title, content, false, false, null);
    }

    /**
     * @param showClose 是否显示关闭按钮
     * @param showMenu  是否显示右上角按钮
     * @param cookie    以;分隔的Cookie
     */
    public static void startWebActivity(Context context, String title, String url, boolean showClose, boolean showMenu, String cookie) {
        context.startActivity(new Intent(context, BrowserActivity.class)
                .putExtra(TITLE, title)
                .putExtra(CONTENT, url)
                .putExtra(SHOW_CLOSE, showClose)
                .putExtra(SHOW_MENU, showMenu)
                .putExtra(COOKIE, cookie));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.browser);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra(TITLE));
        // mTvClosePage and mIbtItem are inherited from ToCRootActivity. A hidden menu button keeps
        // its space (INVISIBLE), while a hidden close button takes none (GONE).
        mTvClosePage.setVisibility(intent.getBooleanExtra(SHOW_CLOSE, false) ? View.VISIBLE : View.GONE);
        mIbtItem.setVisibility(intent.getBooleanExtra(SHOW_MENU, false) ? View.VISIBLE : View.INVISIBLE);
        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());

        String content = JStringUtil.getString(intent.getStringExtra(CONTENT));
        if (JStringUtil.isURL(content)) {
            String cookie = intent.getStringExtra(COOKIE);
            if (cookie != null) {
                CookieManager cookieManager = CookieManager.getInstance();
                // Each piece is set for the page URL, so "a=1;b=2" gives two setCookie calls, with
                // "a=1" and "b=2".
                for (String pair : cookie.split(";")) {
                    cookieManager.setCookie(content, pair);
                }
            }
            mWebView.loadUrl(content);
        } else {
            // With a null base URL the content is shown as given, as UTF-8 text/html.
            mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mTvClosePage) {
            finish();
        }
    }

    @Override
    protected void doBreak() {
        // Back first steps through the WebView's history and closes the screen only when there is
        // none.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Left empty, since this screen makes no requests.
     */
    @Override
    protected void onSuccess(int requestCode, JSONObject result) {

    }
}
