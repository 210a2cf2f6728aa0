package cn.zalrolix.lib.config;

/**
 * 输出的消息类型
 */
public enum JMsgEnum {
    /**
     * 网络连姐失败
     */
    fail,
    /**
     * 没有添加项目
     */
    noadd,
    /**
     * 没有对应的修改项目
     */
    noEdit
}
