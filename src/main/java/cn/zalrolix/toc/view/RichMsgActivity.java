/*
 * Displays a rich-text message screen whose title and HTML body come from the launching Intent's
 * extras. startRichMsgActivity packs both extras, and onCreate reads them back through initData
 * before it inflates anything. When either extra is missing, the activity finishes without
 * building a layout. Otherwise it binds the views and renders the HTML into the detail text view,
 * fetching images over HTTP.
 */
package cn.zalrolix.toc.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.toc.R;

import com.alibaba.fastjson.JSONObject;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class RichMsgActivity extends ToCRootActivity {

    @BindView(R.id.toolbar_image)
    ImageView toolbarImage;
    @BindView(R.id.toolbar_text)
    TextView toolbarText;
    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout collapsingLayout;
    @BindView(R.id.detail_text)
    HtmlTextView mDetailText;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    public static final String WEB_CONTENT = "WEB_CONTENT";

    /**
     * The extra's key string is "EXTRA_TITLE", so senders must use this constant rather than its
     * name.
     */
    public static final String WEB_TITLE = "EXTRA_TITLE";

    String title;

    String content;

    /**
     * Puts both extras on every launch, so initData's checks pass even when title or content is
     * null, because containsKey is true for a null value.
     */
    public static void startRichMsgActivity(Context context,String title,String content){
        Intent intent = new Intent(context,RichMsgActivity.class);
        intent.putExtra(RichMsgActivity.WEB_CONTENT,content);
        intent.putExtra(RichMsgActivity.WEB_TITLE,title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are checked before the layout is added, so a bad launch ends here and binding
        // never runs against a missing layout.
        if(!initData()){
            this.finish();
            return;
        }
        addContentView(R.layout.web_msg_detail);
        // Binding must come after the layout is added, because each bound field is looked up by id
        // in the window and a missing id throws.
        ButterKnife.bind(this);
        if(!JStringUtil.isNull(title)) this.setTitle(title);
        // The image getter lets the HTML text view load the img sources in the body over HTTP.
        mDetailText.setHtml(content, new HtmlHttpImageGetter(mDetailText,"",true));
    }

    private boolean initData(){
        Bundle extra = getIntent().getExtras();
        // Both keys are required; a launch that carries only a title, or only content, is
        // rejected.
        if(extra == null || !extra.containsKey(WEB_CONTENT)
                || !extra.containsKey(WEB_TITLE)) return false;
        title = extra.getString(WEB_TITLE);
        content = extra.getString(WEB_CONTENT);
        return true;
    }

    @Override
    protected void onSuccess(int flag, JSONObject data) {

    }

    private class URLDrawable extends BitmapDrawable{
        private Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }

}
