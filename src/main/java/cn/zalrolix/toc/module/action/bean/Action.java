/*
 * Holds one action record that fastjson reads from and writes to JSON. Each field's @JSONField
 * name, not the Java field name, fixes the JSON key it maps to. getString fulfils
 * JTextSerializable by handing back the full head as the record's text.
 */
package cn.zalrolix.toc.module.action.bean;

import cn.zalrolix.lib.callback.JTextSerializable;
import cn.zalrolix.lib.utils.JStringUtil;

import com.alibaba.fastjson.annotation.JSONField;

public class Action  implements JTextSerializable{
    @JSONField(name = "Type")
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @JSONField(name = "Id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @JSONField(name = "FullHead")
    private String fullHead;

    public String getFullHead() {
        return fullHead;
    }

    public void setFullHead(String fullHead) {
        this.fullHead = fullHead;
    }

    /**
     * The JSON key is spelled "FullheadColor" with a lower-case h, unlike the Java field, so the
     * two must not be aligned by renaming the annotation.
     */
    @JSONField(name = "FullheadColor")
    private String fullHeadColor;

    public String getFullHeadColor() {
        return fullHeadColor;
    }

    public void setFullHeadColor(String fullHeadColor) {
        this.fullHeadColor = fullHeadColor;
    }

    @JSONField(name = "MainPic")
    private String mainPic;

    public String getMainPic() {
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    @JSONField(name = "NewsContent")
    private String newsContent;

    public String getNewsContent() {
        // The stored value passes through JStringUtil.getString before being trimmed, so callers
        // get surrounding whitespace removed while the field keeps the raw server text.
        return JStringUtil.getString(newsContent).trim();
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    @JSONField(name = "CreateDate")
    private String createDate;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    @Override
    public String getString() {
        return getFullHead();
    }
}
