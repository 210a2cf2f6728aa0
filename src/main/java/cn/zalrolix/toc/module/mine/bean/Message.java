/*
 * Holds one message's id, read flag, timestamp and content, and exposes them through the JLine2
 * line accessors. The title and string come from the content and the memo from the timestamp. The
 * state text and its red colour appear only when IsRead equals 1.
 */
package cn.zalrolix.toc.module.mine.bean;

import cn.zalrolix.lib.callback.JLine2;
import cn.zalrolix.lib.utils.JAndroidUtil;
import cn.zalrolix.toc.R;

public class Message implements JLine2 {

    private String Id;
    private int IsRead;
    private String DateTime;
    private String Content;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public int getIsRead() {
        return IsRead;
    }

    public void setIsRead(int IsRead) {
        this.IsRead = IsRead;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    @Override
    public int getIconResources() {
        // Every message returns 0 here.
        return 0;
    }

    @Override
    public String getTitleText() {
        return getContent();
    }

    @Override
    public String getStateText() {
        // Only the exact value 1 shows the label; any other value, including 0, gives an empty
        // string.
        return getIsRead() == 1 ? "未读" : "";
    }

    @Override
    public int getStateTextColorResources() {
        // The colour lookup happens only for 1; otherwise 0 is returned along with the empty state
        // text.
        return (getIsRead() == 1 ? JAndroidUtil.getRColor(R.color.red) : 0);
    }

    @Override
    public String getMemoText() {
        return getDateTime();
    }

    @Override
    public String getString() {
        return getContent();
    }
}
