/*
 * Keeps a room's id and name, mapped from the JSON keys "Id" and "Name", plus a local hasChange
 * flag. Through JLine2 it shows the name as the title and an empty state text. The memo and string
 * accessors return null.
 */
package cn.zalrolix.toc.module.mine.bean;

import cn.zalrolix.lib.callback.JLine2;
import cn.zalrolix.lib.utils.JAndroidUtil;
import cn.zalrolix.toc.R;

import com.alibaba.fastjson.annotation.JSONField;

public class MyRoom implements JLine2 {

    @JSONField(name = "Id")
    private String id;
    @JSONField(name = "Name")
    private String name;
    /**
     * Has no JSONField annotation and no default beyond false; it is changed only through
     * setHasChange.
     */
    private boolean hasChange;

    @Override
    public String getTitleText() {
        return getName();
    }

    @Override
    public String getStateText() {
        return "";
    }

    @Override
    public int getStateTextColorResources() {
        // Red is returned even though getStateText is always empty.
        return JAndroidUtil.getRColor(R.color.red);
    }

    @Override
    public int getIconResources() {
        return 0;
    }

    @Override
    public String getMemoText() {
        return null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getString() {
        return null;
    }

    public boolean getHasChange() {
        return hasChange;
    }

    public void setHasChange(boolean hasChange) {
        this.hasChange = hasChange;
    }
}
