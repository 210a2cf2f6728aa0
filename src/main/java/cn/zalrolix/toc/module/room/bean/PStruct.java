/*
 * Id/name pair extending JSingleCheck that supplies its name as the text through getString. Both
 * getters pass the fields through JStringUtil.getString, and the setters return this so calls can
 * be chained.
 */
package cn.zalrolix.toc.module.room.bean;

import cn.zalrolix.lib.callback.JSingleCheck;
import cn.zalrolix.lib.utils.JStringUtil;

import com.alibaba.fastjson.annotation.JSONField;

public class PStruct extends JSingleCheck {
    private String Id;
    private String Name;

    public PStruct() {
    }

    /**
     * Only the name is meaningful for entries built this way.
     */
    public PStruct(String name) {
        this.Id = "";
        this.Name = name;
    }

    @JSONField(name = "Id")
    public String getId() {
        return JStringUtil.getString(Id);
    }

    @JSONField(name = "Id")
    public PStruct setId(String id) {
        Id = id;
        return this;
    }

    @JSONField(name = "Name")
    public String getName() {
        return JStringUtil.getString(Name);
    }

    @JSONField(name = "Name")
    public PStruct setName(String name) {
        Name = name;
        return this;
    }

    /**
     * Text comes from getName, so it is the JStringUtil.getString form of Name.
     */
    @Override
    public String getString() {
        return getName();
    }
}
