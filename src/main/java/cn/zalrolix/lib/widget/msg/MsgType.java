package cn.zalrolix.lib.widget.msg;

/**
 * The adapter makes contact, phone and email rows clickable.
 */
public enum MsgType {
    /**
     * 名片，姓名和附加信息
     */
    contact,
    /**
     * 文本
     */
    text,
    phone,
    email,
    /**
     * 图片
     */
    img,
    /**
     * 音频
     */
    audio,
    /**
     * 视频
     */
    video,
    /**
     * 进度 tag 为时间，msg 为内容
     */
    timeMsg,
    /**
     * 标题
     */
    head
}
