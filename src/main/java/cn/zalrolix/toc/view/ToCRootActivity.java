/*
 * Base activity for the app's screens: it sets up a root layout with a title bar, a no-network
 * banner and one shared wait dialog, and it checks for app updates. Its JHttpManager reports back
 * to the activity itself, so every server reply goes through onSuccess(int, String). That method
 * reads the "Status" field and passes the reply to the subclass's onSuccess(int, JSONObject), to
 * onFail, or to the sign-out flow. The update path runs in this order: doUpdateApp compares
 * version codes, showUpdateDialog asks the user, and downloadAsyncTask saves the APK and checks
 * its package and signatures before installing it. The progressDialog field is shared by request
 * waits, uploads and the download bar, and initProgressDialog rebuilds it whenever its style must
 * change.
 */
package cn.zalrolix.toc.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalrolix.lib.JApplication;
import cn.zalrolix.lib.config.JStringEnum;
import cn.zalrolix.lib.http.HttpMode;
import cn.zalrolix.lib.http.JHttpCallBack;
import cn.zalrolix.lib.http.JHttpManager;
import cn.zalrolix.lib.http.JHttpTask;
import cn.zalrolix.lib.log.JLogUtil;
import cn.zalrolix.lib.utils.JAndroidUtil;
import cn.zalrolix.lib.utils.JDialogUtil;
import cn.zalrolix.lib.utils.JFileUtil;
import cn.zalrolix.lib.utils.JSharedPreferenceUtil;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.lib.utils.JThreadPoolUtil;
import cn.zalrolix.lib.view.RootActivity;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.async.UpFileTask;
import cn.zalrolix.toc.config.Constant;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.config.UrlHost;
import cn.zalrolix.toc.module.user.UserLoginActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Subclasses must implement onSuccess(int, JSONObject) and call addContentView to place their
 * layout. Until they do, the header fields below stay null.
 */
public abstract class ToCRootActivity extends RootActivity implements JHttpCallBack<String>, View.OnClickListener {
    //根视图控件
    private ImageButton mIbtBack;//返回按钮
    private LinearLayout mLayoutTopApp;//应用标题栏
    private LinearLayout mLlNonet;//网络连接提示层
    private RelativeLayout mBaseRL;//内容根布局
    private ImageView mIvAddBtn;//添加图标

    protected ImageButton mIbtItem;//设置按钮
    protected TextView mTvTitle;//标题文字
    protected TextView mTvClosePage; //关闭按钮
    /**
     * The manager gets this activity as both context and callback, so replies to doHttpWork arrive
     * at onNetError, onSuccess and onFail below.
     */
    protected JHttpManager httpManager = new JHttpManager(this, this);//Http任务管理器
    /**
     * Stays null if onCreate returns early for a missing ll_nonet. showProgressDialog and
     * dissProgressDialog check for null before use.
     */
    protected ProgressDialog progressDialog = null;//等待框
    private View mTvCountMsg;  //角标
    private LinearLayout mTitle;  //标题栏

    @Override
    public void setTitle(int titleId) {
        // mTvTitle is bound only in initRoot, so a title set before addContentView goes to the
        // window title instead.
        if(mTvTitle != null) {
            mTvTitle.setText(titleId);
        } else {
            super.setTitle(titleId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if(mTvTitle != null) {
            mTvTitle.setText(title);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContentView can be overridden, but initRoot and addContentView expect the views of
        // root_layout, such as base_RL and ibt_back.
        setContentView(getContentView());

        //网络检测
        if (!JAndroidUtil.networkIsAvailable()) {
            // The field is still null on a fresh create, so the banner is looked up in the layout
            // that was just set.
            if(mLlNonet == null) {
                mLlNonet = (LinearLayout) findViewById(R.id.ll_nonet);
            }
            if (mLlNonet == null) {
                // Leaving here also skips the dialog setup, the portrait lock and keep-screen-on,
                // so progressDialog stays null on this path.
                return;
            } else {
                mLlNonet.setVisibility(View.VISIBLE);
            }
        }

        initProgressDialog();
        //固定竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //阻止屏幕熄灭
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 检查应用版本
     *
     * @param showToast 是否弹出提示
     */
    protected void doUpdateApp(final boolean showToast) {
        final String url = UrlHost.CheckAppVersion;

        // The check runs on the thread pool with request code 100. It has its own callback, so the
        // reply does not reach this activity's onSuccess and its Status switch.
        JThreadPoolUtil.execute(new JHttpTask(100, this, new JHttpCallBack<String>() {
            @Override
            public void onNetError(int requestCode) {
                showToast("网络未连接！");
            }

            @Override
            public void onSuccess(int requestCode, String result) {
                // An empty body or the FAIL marker both mean no update is available.
                if (JStringUtil.getString(result).isEmpty() || result.equals(JStringEnum.FAIL.toString())) {
                    showToast("已经是最新版本！");
                    return;
                }
                PackageManager packageManager = getPackageManager();
                PackageInfo packInfo;
                try {
                    packInfo = packageManager.getPackageInfo(JApplication.getContext().getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    showToast("已经是最新版本！");
                    return;
                }
                JSONObject object = JSON.parseObject(result);
                // A reply with versionCode 12 against an installed 11 opens the update dialog. A
                // reply with 11 or lower only shows the up-to-date toast.
                boolean isNew = object.getInteger("versionCode") > packInfo.versionCode;
                if (isNew) {
                    showUpdateDialog(object.getString("url"), object.getString("description"));
                } else {
                    showToast("已经是最新版本！");
                }
            }

            // Messages appear only when the caller passed showToast true, so a silent check shows
            // nothing unless an update exists. The network-error message goes through this as
            // well.
            private void showToast(String msg) {
                if (showToast) {
                    ToCRootActivity.this.showToast(msg);
                }
            }

            // Failures of the version check are ignored without any message.
            @Override
            public void onFail(int requestCode, String failMsg) {

            }
        }
                , url).execute());
    }


    /**
     * Downloads the APK at apk_path into Constant.PROJECT_DIR and returns the saved path, or null
     * on any failure. Progress is shown on the shared progressDialog, which showUpdateDialog has
     * already switched to a bar.
     */
    private class downloadAsyncTask extends AsyncTask<Void, Integer, String> {

        String apk_path;

        public downloadAsyncTask(String apk_path) {
            this.apk_path = apk_path;
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected String doInBackground(Void... params) {

            HttpURLConnection urlConnection = null;
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            FileInputStream is = null;
            try {
                URL url = new URL(apk_path);
                urlConnection = (HttpURLConnection) url.openConnection();
                // The bytes written to disk come from this first connection's stream. The
                // HttpClient request below is used only to learn the size.
                inputStream = urlConnection.getInputStream();
                /**
                 * 下载
                 */
                HttpClient client = new DefaultHttpClient();
                HttpGet get = new HttpGet();
                get.setURI(new URI(apk_path));
                // The total size comes from a second GET, separate from the stream read below. It
                // is the divisor for progress and the stop point of the copy loop; -1 when the
                // server sends no length, and then the stream is read to its end.
                long filesize = client.execute(get).getEntity()
                        .getContentLength();
                client.getConnectionManager().shutdown();

                File filepath = new File(Constant.PROJECT_DIR);

                // The name keeps its leading slash, so ".../files/toc.apk" gives "/toc.apk" and
                // can be appended straight to PROJECT_DIR.
                String filename = apk_path.substring(apk_path.lastIndexOf("/"));
                //APK文件保存路径
                String filesavepath = Constant.PROJECT_DIR + filename;
                final File checkerfile = new File(filesavepath);
                /**
                 * 判断本地是否存在安装包，大小是否相等，相等，不再下载
                 */
                if (checkerfile.exists()) {
                    is = new FileInputStream(checkerfile);
                    // available() on the local file serves as its size. A file of the same length
                    // that passes the package check is reused without downloading again.
                    if (filesize == is.available() && isPackageOfThisApp(filesavepath)) {
                        return filesavepath;
                    }
                }

                // The directory must exist before FileOutputStream opens the file, or opening it
                // throws.
                JFileUtil.createOrExistsDir(filepath);
                //输出流
                fileOutputStream = new FileOutputStream(new File(filesavepath));

                // The copy uses a 1 MiB buffer, so each read may move up to 1,048,576 bytes.
                byte[] bytes = new byte[1024 * 1024];
                int length;
                long count = 0;

                while ((length = inputStream.read(bytes)) != -1) {
                    fileOutputStream.write(bytes, 0, length);
                    count += length;
                    //调用publishProgress公布进度,最后onProgressUpdate方法将被执行
                    if (filesize > 0) {
                        // With 2,621,440 bytes read of 10,485,760, the bar is set to 25.
                        publishProgress((int) ((count / (float) filesize) * 100));
                    }
                    // Stops at the declared length, so extra bytes beyond it are not written.
                    if (filesize > 0 && count >= filesize) {
                        break;
                    }

                }

                fileOutputStream.flush();
                fileOutputStream.close();
                // Set to null so the finally block does not close the stream a second time.
                fileOutputStream = null;

                // A downloaded file with another package name or other signatures is rejected, and
                // the user sees the contact-support toast.
                return isPackageOfThisApp(filesavepath) ? filesavepath : null;
            } catch (Exception e) {
                // Any exception, including a bad URL, is logged, and the method falls through to
                // return null.
                JLogUtil.writeLogE(e);
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String filesavepath) {
            progressDialog.dismiss();
            // The dialog was switched to a horizontal bar for the download, so it is rebuilt as
            // the default spinner for later waits.
            initProgressDialog();
            if (filesavepath == null) {
                ToCRootActivity.this.showToast("无法更新，请联系客服！");
            } else {
                JAndroidUtil.installAPK(ToCRootActivity.this, new File(filesavepath));
            }
        }
    }


    /**
     * 安装包是否为本应用且签名一致
     *
     * @param apkPath 安装包路径
     */
    private boolean isPackageOfThisApp(String apkPath) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        // The archive must parse, carry this app's package name and have at least one signature.
        if (archive == null || !getPackageName().equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            Signature[] own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Signatures are compared as sets, so order and duplicates do not matter. Both sides
            // must be non-empty, and one extra or missing signature fails the check.
            return own != null && own.length > 0
                    && new HashSet<>(Arrays.asList(own)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 对话框提示，是否需要更新
     *
     * @param url
     */
    private void showUpdateDialog(final String url, String description) {
        // Turns the literal backslash-n pairs sent by the server into real line breaks.
        description = description.replace("\\n", "\n");
        AlertDialog.Builder builder;

        builder = new AlertDialog.Builder(this);
        builder.setTitle("有新版本")
                .setMessage(description)
                .setCancelable(false)
                //设置不能取消弹窗
                .setPositiveButton("立即更新", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // The shared wait dialog is made anew as the download bar, since a style set
                    // after a dialog was first shown is ignored; onPostExecute restores it.
                    initProgressDialog();
                    progressDialog.setTitle("版本更新");
                    progressDialog.setMessage("正在下载...");
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    new downloadAsyncTask(url).execute();
                });
        builder.create().show();
    }

    /**
     * 初始化等待框
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        //设置ProgressDialog 标题
        progressDialog.setTitle("提示");
        //设置ProgressDialog 提示信息
        progressDialog.setMessage("正在处理……");
        //设置ProgressDialog 的进度条是否不明确
        progressDialog.setIndeterminate(false);
        //设置ProgressDialog 是否可以按退回按键取消
        progressDialog.setCancelable(false);
    }

    /**
     * 显示等待层
     *
     * @param showKnow 是否显示知道了按钮
     */
    public void showProgressDialog(boolean showKnow) {
        //仅在未显示时弹出
        if (progressDialog != null && !progressDialog.isShowing()) {
            if (showKnow) {
                // The button is set on the current dialog object, so it stays for later shows
                // until initProgressDialog builds a new dialog.
                progressDialog.setButton("知道了", (dialogInterface, i) -> {
                    dissProgressDialog();
                });
            }
            progressDialog.show();
        }
    }

    /**
     * 取消或隐藏等待层
     */
    public void dissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 添加内容布局
     *
     * @param layoutId 布局ID
     */
    protected void addContentView(int layoutId) {
        ((RelativeLayout) findViewById(R.id.base_RL)).addView(getLayoutInflater().inflate(layoutId, null),
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
        // Runs after the user layout is inflated into base_RL, so the header views can be found
        // and bound.
        initRoot(true);
    }

    /**
     * 初始化根布局
     *
     * @param addedView 是否添加了用户布局
     */
    private void initRoot(boolean addedView) {
        mIbtBack = (ImageButton) findViewById(R.id.ibt_back);
        // The on-screen back button and the hardware back key both end in doBreak, so one override
        // changes both.
        mIbtBack.setOnClickListener(v -> ToCRootActivity.this.doBreak());
        mTvCountMsg = findViewById(R.id.tv_count_msg);
        mTvClosePage = (TextView) findViewById(R.id.tv_close_page);
        // The close text is sent to onClick, which does nothing here until a subclass overrides
        // it.
        mTvClosePage.setOnClickListener(this::onClick);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle.setText(R.string.app_name);
        mIbtItem = (ImageButton) findViewById(R.id.ibt_item);
        mLayoutTopApp = (LinearLayout) findViewById(R.id.layout_top_app);
        mLlNonet = (LinearLayout) findViewById(R.id.ll_nonet);
        mTitle = (LinearLayout) findViewById(R.id.title);
        mBaseRL = (RelativeLayout) findViewById(R.id.base_RL);
        mIvAddBtn = (ImageView) findViewById(R.id.iv_add_btn);
        // 给添加图标添加touch事件
        onTouchView(mIvAddBtn, true);
    }

    protected int getContentView() {
        return R.layout.root_layout;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onNetError(int requestCode) {
        dissProgressDialog();
        showToast("网络未连接！");
    }

    @Override
    public void onSuccess(int requestCode, String result) {

        JLogUtil.writeLog("返回结果：tag=" + requestCode + ",result=" + result);
        try {
            JSONObject resultObject = JSON.parseObject(result);
            // A reply without "Status" is passed to the subclass as a success.
            if (resultObject.containsKey("Status")) {
                int status = resultObject.getInteger("Status");
                switch (status) {
                    case 200:
                        // Exceptions thrown by the subclass handler are also caught below and
                        // shown as the generic server-error message.
                        onSuccess(requestCode, resultObject);
                        break;
                    case 400:
                    case 500:
                        onFail(requestCode, resultObject.getString("Message"));
                        break;
                    case 403:
                        dissProgressDialog();
                        // Confirming this alert calls doSignOut, which shows its own confirmation
                        // before clearing anything.
                        showAlertDialog("提示", "你的登录实效已过期，请重现登录!", (DialogInterface dialogInterface, int i) -> {
                            ToCRootActivity.this.doSignOut();
                        });
                        break;
                    default:
                        // For example, a Status of 404 gives a message containing "错误代码404".
                        onFail(requestCode, "请求出错，错误代码" + status + "，请联系管理员！");
                }
            } else {
                onSuccess(requestCode, resultObject);
            }
        } catch (Exception e) {
            JLogUtil.writeLogE(e);
            onFail(requestCode, "访问错误：服务器异常，请联系管理员！");
        }
    }


    @Override
    public void onFail(int requestCode, String failMsg) {
        JLogUtil.writeLog("返回结果：tag=" + requestCode + ",result=" + failMsg);
        dissProgressDialog();
        showToast(failMsg);
    }

    /**
     * Receives the parsed reply only when Status is 200 or missing.
     */
    protected abstract void onSuccess(int requestCode, JSONObject result);

    /**
     * 处理重写返回事件（子类重写返回事件）
     */
    protected void doBreak() {
        finish();
    }

    /**
     * 监听返回键
     *
     * @param keyCode 按键码
     * @param event   按键事件
     * @return 始终返回false
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Every key press returns false, and only the back key triggers doBreak.
                doBreak();
                break;
        }

        return false;
    }

    /**
     * 发起Http请求
     *
     * @param tag    請求Tag
     * @param params 请求参数
     */
    public void doHttpWork(int tag, HttpMode params) {
        // Uses the default wait text and always shows the dialog.
        doHttpWork(tag, params, "正在处理请求……");
    }

    /**
     * 发起Http请求
     *
     * @param tag    請求Tag
     * @param params 请求参数
     * @param msg    自定义等待框的文字
     */
    public void doHttpWork(int tag, HttpMode params, String msg) {
        doHttpWork(tag, params, msg, true);
    }

    /**
     * 发起Http请求
     *
     * @param tag    請求Tag
     * @param params 请求参数
     * @param msg    自定义等待框的文字
     * @param isShow 是否显示等待框
     */
    public void doHttpWork(int tag, HttpMode params, String msg, Boolean isShow) {
        if (isShow) {
            // The message is set before showing, so the dialog shows the caller's text. If the
            // dialog is already visible, showProgressDialog does not show it again.
            progressDialog.setMessage(msg);
            showProgressDialog(false);
        }
        // Every request from this activity is sent as POST. Its reply comes back through this
        // class's callbacks.
        httpManager.requestPost(tag, params);
    }

    /**
     * 用户退出,清空信息
     */
    protected void doSignOut() {
        showAlertDialog("退出提示", "确认退出本次登录？", (DialogInterface dialogInterface, int i) -> {
            // On confirmation, the app state, ToCVariables and all shared preferences are cleared,
            // then the login screen opens and this activity finishes.
            ToCRootActivity.this.exit();
            ToCVariables.removeAll();
            JSharedPreferenceUtil.clear();
            // Written after clear() so it survives the wipe. Reversing the two calls would erase
            // it, and the guide would show again.
            JSharedPreferenceUtil.put(Constant.NOT_SHOW_GUIDE, true);
            //跳转后无法返回
            ToCRootActivity.this.startActivity(new Intent(ToCRootActivity.this, UserLoginActivity.class));
            ToCRootActivity.this.finish();
        });
    }

    /**
     * 异步上传文件
     *
     * @param requestCode 上传时传入的Code回传
     * @param filePath    文件路径
     * @param showType    上传类型
     */
    public void upFile(int requestCode, String filePath, int showType) {
        // The wait dialog gets the 知道了 button so the user can close it during a long upload.
        showProgressDialog(true);
        UpFileTask task = new UpFileTask(this, requestCode, filePath, showType);
        // Upload results come back through this activity's own onSuccess and onFail, tagged with
        // requestCode.
        task.setCallBack(this);
        JThreadPoolUtil.execute(task.execute());
    }

    /**
     * 游客状态下提示登录并跳转登录页
     *
     * @return 非游客返回true
     */
    public boolean tourist() {
        // A tourist is sent to the login screen, this activity finishes, and false tells the
        // caller to stop.
        if (ToCVariables.getTourist()) {
            JDialogUtil.showMsg("尚未登录，请先登录");
            startActivity(new Intent(ToCRootActivity.this, UserLoginActivity.class));
            finish();
            return false;
        }
        return true;
    }
}
