package cn.zalrolix.lib.http;

/**
 * http 监听
 *
 * @param <T> 数据结构
 */
public interface JHttpCallBack<T> {
	/**
	 * 接收到数据
	 *
	 * @param code 请求码
	 * @param data 数据
	 */
	void onSuccess(int code, T data);

	/**
	 * 网络错误
	 *
	 * @param code 请求码
	 */
	void onNetError(int code);

	/**
	 * 访问状态不是200 OK
	 * 或返回服务器错误信息
	 *
	 * @param code   请求码
	 * @param errMsg 错误提示
	 */
	void onFail(int code, String errMsg);
}
