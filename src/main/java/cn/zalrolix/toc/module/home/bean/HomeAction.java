/*
 * Holds one home-page action entry that fastjson fills from JSON. Each field's @JSONField gives
 * its capitalized key: Id, Type, FullHead, FullheadColor and MainPic. Readers take the picture
 * from getMainPic, which falls back to a bundled image, and the text from getString.
 */
package cn.zalrolix.toc.module.home.bean;

import cn.zalrolix.lib.callback.JTextSerializable;
import cn.zalrolix.lib.utils.JStringUtil;

import com.alibaba.fastjson.annotation.JSONField;

public class HomeAction implements JTextSerializable {

    @JSONField(name = "Id")
    private String id;

    @JSONField(name = "Type")
    private int Type;

    @JSONField(name = "FullHead")
    private String fullHead;

    @JSONField(name = "FullheadColor")
    private String fullHeadColor;

    @JSONField(name = "MainPic")
    private String mainPic;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFullHead() {
        return fullHead;
    }

    public void setFullHead(String fullHead) {
        this.fullHead = fullHead;
    }

    public String getFullHeadColor() {
        return fullHeadColor;
    }

    public void setFullHeadColor(String fullHeadColor) {
        this.fullHeadColor = fullHeadColor;
    }

    public String getMainPic() {
        // When the server sent no picture, a default image from the app's assets is returned
        // instead, so image loading always gets a path.
        if (JStringUtil.isNull(mainPic)) {
            return "file:///android_asset/system/img/ic_action_default.jpg";
        }
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    @Override
    public String getString() {
        return fullHead;
    }
}
