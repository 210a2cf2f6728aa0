/*
 * Describes one message row: its text, a tag whose meaning depends on the type, an optional note,
 * and the MsgType that the adapter branches on. The constructor chosen fixes the type: two
 * arguments give text, one argument gives a head row with isHead set, and three arguments take any
 * type.
 */
package cn.zalrolix.lib.widget.msg;

import cn.zalrolix.lib.callback.JTextSerializable;
import cn.zalrolix.lib.utils.JStringUtil;

public class MsgMode implements JTextSerializable {
    private static final long serialVersionUID = 1L;

    /**
     * Set to true only by the one-argument constructor; the other two constructors leave it false.
     */
    private boolean isHead;// 是否为顶部分割
    private String msg;
    private String tag;
    private MsgType type;
    // 备注
    private String other;

    /**
     * Returns this so a note can be attached right after construction, e.g. new MsgMode(a,
     * b).setOther(c).
     */
    public MsgMode setOther(String other) {
        this.other = other;
        return this;
    }

    /**
     * @param msg
     * @param state
     * @param type
     */
    public MsgMode(String msg, String state, MsgType type) {
        this.msg = msg;
        this.tag = state;
        this.type = type;
    }

    /**
     * type 为 text
     *
     * @param msg
     * @param state
     */
    public MsgMode(String msg, String state) {
        this.msg = msg;
        this.tag = state;
        this.type = MsgType.text;
    }

    /**
     * 顶部标题
     *
     * @param msg
     */
    public MsgMode(String msg) {
        this.msg = msg;
        this.isHead = true;
        this.type = MsgType.head;
    }

    public boolean getHead() {
        return isHead;
    }

    public String getMsg() {
        return JStringUtil.getString(msg);
    }

    /**
     * Head rows built with the one-argument constructor never set tag, so for them this returns
     * whatever JStringUtil.getString gives for null.
     */
    public String getTag() {
        return JStringUtil.getString(tag);
    }

    /**
     * Returned as stored; the three-argument constructor does not check it, so it may be null.
     */
    public MsgType getType() {
        return type;
    }

    public String getOther() {
        return JStringUtil.getString(other);
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    @Override
    public String getString() {
        return null;
    }
}
