/*
 * Holds a titled, tagged group of MsgMode items together with a click listener for them, and each
 * setter returns the bean so calls can be chained. The list is created in the constructor and
 * re-created on demand by add and getMsgList, because setMsgList may store null.
 */
package cn.zalrolix.lib.widget.msg;

import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.lib.callback.JTextSerializable;
import cn.zalrolix.lib.utils.JStringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 消息列表对象
 */

public class MsgListBean implements JTextSerializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String tag;
    private List<MsgMode> msgList;
    private JOnItemViewClickListener<MsgMode> iListener;

    public MsgListBean() {
        msgList = new ArrayList<>();
    }

    /**
     * Returns this bean so items can be appended in one chain, e.g. new
     * MsgListBean().add(a).add(b) gives a two-item list in that order.
     */
    public MsgListBean add(MsgMode mode) {
        if (msgList == null) {
            msgList = new ArrayList<>();
        }
        msgList.add(mode);
        return this;
    }

    public String getTitle() {
        // The title and tag getters read the stored field through JStringUtil.getString instead of
        // returning it directly.
        return JStringUtil.getString(title);
    }

    public MsgListBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTag() {
        return JStringUtil.getString(tag);
    }

    public MsgListBean setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public List<MsgMode> getMsgList() {
        if (msgList == null) {
            msgList = new ArrayList<>();
        }
        return msgList;
    }

    /**
     * Stores the given list itself, not a copy, and accepts null; a later add or getMsgList call
     * then puts an empty list in its place.
     */
    public MsgListBean setMsgList(List<MsgMode> msgList) {
        this.msgList = msgList;
        return this;
    }

    public JOnItemViewClickListener<MsgMode> getiListener() {
        return iListener;
    }

    public MsgListBean setiListener(JOnItemViewClickListener<MsgMode> iListener) {
        this.iListener = iListener;
        return this;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    @Override
    public String getString() {
        // Returns null rather than a text form of the bean.
        return null;
    }
}
