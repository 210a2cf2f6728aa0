/*
 * Runs one HTTP request off the main thread and reports the outcome to a JHttpCallBack tagged with
 * the caller's request code. Each constructor fixes the request type and the inputs that type
 * uses. doInBackground checks connectivity, dispatches to the matching JHttpUtil call and wraps
 * the reply in a NetModel. publishProgress hands that model to onProgressUpdate on the main
 * thread, where it becomes at most one callback call.
 */
package cn.zalrolix.lib.http;

import android.content.Context;
import android.os.AsyncTask;

import cn.zalrolix.lib.config.JHttpTypeEnum;
import cn.zalrolix.lib.utils.JAndroidUtil;

import cz.msebera.android.httpclient.NameValuePair;

import java.util.ArrayList;
import java.util.List;

public class JHttpTask extends AsyncTask<Void, NetModel, Void> {

    protected Context context;
    protected String url;
    protected int tag;
    protected JHttpCallBack<String> callBack;
    protected JHttpTypeEnum type;
    /**
     * form 表单类型
     */
    protected List<NameValuePair> txtForm;
    /**
     * 是否是webservice 类型
     */
    protected boolean _isdotnet;
    /**
     * 服务器方法名
     */
    protected String methodName;
    /**
     * 服务器作用空间
     */
    protected String nameSpace;

    /**
     * json模式
     */
    protected HttpMode httpMode;

    /**
     * 获取json数据
     * @param tag
     * @param context
     * @param httpCallBack
     * @param httpMode json数据用类
     */
    public JHttpTask(int tag, Context context, JHttpCallBack<String> httpCallBack, HttpMode httpMode){
        this.context = context;
        this.tag = tag;
        callBack = httpCallBack;
        this.httpMode = httpMode;
        // POST_V9 uses only httpMode; url and txtForm stay null.
        type = JHttpTypeEnum.POST_V9;
    }

    public JHttpTask(int tag, Context context, JHttpCallBack<String> httpCallBack, String url) {
        this.context = context;
        this.tag = tag;
        this.callBack = httpCallBack;
        this.url = url;
        type = JHttpTypeEnum.GET;
        // An empty form list makes the GET helper add no query string, so the URL is requested as
        // given.
        txtForm = new ArrayList<NameValuePair>();
    }

    /**
     * form表单post
     * @param tag
     * @param context
     * @param url
     * @param httpCallBack
     * @param txtForm
     */
    public JHttpTask(int tag, Context context, String url, JHttpCallBack<String> httpCallBack, final List<NameValuePair> txtForm) {
        this.tag = tag;
        this.callBack = httpCallBack;
        this.context = context;
        this.url = url;
        this.txtForm = txtForm;
        type = JHttpTypeEnum.POST;
    }

    /**
     * form表单get
     * @param tag
     * @param context
     * @param url
     * @param txtForm
     * @param httpCallBack
     */
    public JHttpTask(int tag, Context context, String url, List<NameValuePair> txtForm, JHttpCallBack<String> httpCallBack) {
        this.tag = tag;
        this.callBack = httpCallBack;
        this.context = context;
        this.url = url;
        this.txtForm = txtForm;
        type = JHttpTypeEnum.GET;
    }

    /**
     * Whatever text the JHttpUtil call returns, including its error JSON or fail text, is wrapped
     * as success and reaches onSuccess. Any type without a case here sends nothing and reports an
     * empty string as success.
     */
    @Override
    protected Void doInBackground(Void... arg0) {

        /* 返回数据 */
        String result = "";
        /* 发送请求 */
        // 检查网络是否可用
        if (JAndroidUtil.networkIsAvailable()) { //网络可用
            switch (type) {
                case POST: //post请求
                    result = JHttpUtil.sendHttpPostRequest(url, txtForm);
                    break;
                case GET: //get请求
                    result = JHttpUtil.sendHttpGetRequest(url, txtForm);
                    break;
                case POST_V9: //json数据post
                    result = JHttpUtil.sendHttpPostRequest(httpMode);
                    break;
                default:
                    break;
            }
            /* 接收到数据 */
            NetModel nm = new NetModel(NetModel.TYPE.success, "成功", result);
            // publishProgress queues the model for onProgressUpdate, so the callbacks never run on
            // this background thread.
            this.publishProgress(nm);
        } else {
            //网络未连接
            NetModel nm = new NetModel(NetModel.TYPE.noNet, "无网络", "网络未连接");
            this.publishProgress(nm);
            return null;
        }
        return null;
    }

    /**
     * Maps the model type to one callback, passing msg[0] as the payload. With a null callback or
     * no model, nothing is called. For noNet only the tag is passed, so the message text is
     * dropped.
     */
    @Override
    protected void onProgressUpdate(NetModel... values) {
        if (null == values || values.length < 1 || null == callBack) {
            return;
        }
        NetModel value = values[0];
        switch (value.type) {
            case noNet:
                callBack.onNetError(tag);
                break;
            case fail:
                callBack.onFail(tag, value.msg[0]);
                break;
            case success:
                callBack.onSuccess(tag, value.msg[0]);
                break;
            default:
                break;
        }
    }
}
