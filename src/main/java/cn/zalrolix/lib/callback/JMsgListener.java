package cn.zalrolix.lib.callback;

import cn.zalrolix.lib.config.JMsgEnum;

/**
 * 消息监听。接收到消息，做相应的提示
 */
public interface JMsgListener {

    /**
     * 显示信息
     *
     * @param message 字符串。直接显示
     */
    void onShowMsg(String message);

    /**
     * 显示信息
     *
     * @param msgEnum 根据类型获取相应的提示
     */
    void onShowMsg(JMsgEnum msgEnum);
}
