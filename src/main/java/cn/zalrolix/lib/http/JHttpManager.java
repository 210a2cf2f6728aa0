package cn.zalrolix.lib.http;

import android.content.Context;

import cn.zalrolix.lib.utils.JThreadPoolUtil;

import cz.msebera.android.httpclient.NameValuePair;

import java.util.List;

/*******************************************************
 * 阻塞式IO 进行http请求封装，get 和 post请求
 * 回调只见: @see JHttpCallBack
 * 线程管理：@see JThreadPoolUtil
 * 子线程请求: @see JHttpTask
 * 数据请求操作类: @see JHttpUtil
 *
 ********************************************************/
public class JHttpManager {
	Context context;

	JHttpCallBack<String> callBack = null;

	public JHttpManager(Context c,JHttpCallBack<String> callBack) {
		super();
		this.context = c;
		this.callBack = callBack;
	}

	/**
	 * form表单
	 * @param requestCode
	 * @param url
	 * @param txtForm
	 */
	public void requestPost(final int requestCode, final String url, final List<NameValuePair> txtForm) {
		// With no context or callback the request is dropped silently: nothing is queued and
		// nothing is reported.
		if (null != this.context && null != callBack) {
			final JHttpTask task = new JHttpTask(requestCode, this.context,url,callBack,txtForm);
			// AsyncTask.execute() starts the task and returns it; that returned task is what goes
			// to JThreadPoolUtil.
			JThreadPoolUtil.execute(task.execute());
		}
	}

	/**
	 * json数据
	 * @param requestCode
	 * @param httpMode
	 */
	public void requestPost(int requestCode, HttpMode httpMode){
		if (null != this.context && null != callBack) {
			/**
			 * 新网安请求方式 json 数据放在 body中及 HttpMode 对象中
			 */
			final JHttpTask task = new JHttpTask(requestCode,this.context, callBack, httpMode);
			JThreadPoolUtil.execute(task.execute());
		}
	}

	/**
	 * Parameters are appended to the URL as a query string; see JHttpUtil.sendHttpGetRequest.
	 */
	public void requestGet(final int requestCode, final String url, final List<NameValuePair> txtForm) {
		if (null != this.context && null != callBack) {
			/**
			 * context，	请求标识,服务器地址,			txtFrom,		   监听
			 */
			final JHttpTask task = new JHttpTask(requestCode, this.context,url,txtForm,callBack);
			JThreadPoolUtil.execute(task.execute());
		}
	}
}
