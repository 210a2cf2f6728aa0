/*
 * Carries one request: a URL plus either form pairs or a JSON body, with optional header pairs.
 * Each constructor fills only its own subset and leaves the rest null, and the fields are public,
 * so callers may also set them directly.
 */
package cn.zalrolix.lib.http;

import cn.zalrolix.lib.utils.JStringUtil;

import cz.msebera.android.httpclient.NameValuePair;

import java.util.List;

public class HttpMode {
	/**
	 * 链接
	 */
	public String url;
	/**
	 * 文本表单
	 */
	public List<NameValuePair> bodys;
	/**
	 * 附加表单 head标识 accesstoken
	 */
	public List<NameValuePair> headers;
	/**
	 * json 数据
	 */
	public String jsonBody;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * The raw field is passed through JStringUtil.getString before being returned; JHttpUtil sends
	 * this value as the JSON body.
	 */
	public String getJsonBody() {
		return JStringUtil.getString(jsonBody);
	}

	public void setJsonBody(String jsonBody) {
		this.jsonBody = jsonBody;
	}

	public HttpMode(String url, List<NameValuePair> headers, String jsonBody) {
		this.url = url;
		this.headers = headers;
		this.jsonBody = jsonBody;
	}

	public HttpMode(String url, List<NameValuePair> headers, List<NameValuePair> bodys) {
		this.url = url;
		this.headers = headers;
		this.bodys = bodys;
	}

	public HttpMode(String url, List<NameValuePair> bodys) {
		this.url = url;
		this.bodys = bodys;
	}

	@Override
	public String toString() {
		return "\nurl：" + url + "\nheader: " + headers + "\nbody: " + jsonBody;
	}
}
