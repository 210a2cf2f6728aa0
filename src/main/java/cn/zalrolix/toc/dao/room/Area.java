/*
 * A plain entity for one row of the local AREA table. It is persisted through AreaDao and built
 * from area.json in ToCApplication. All seven fields are strings exposed through plain getters and
 * setters. Extending JSingleCheck lets an Area be passed wherever that type is expected, with
 * getString supplying its display text.
 */
package cn.zalrolix.toc.dao.room;

import cn.zalrolix.lib.callback.JSingleCheck;

/**
 * 行政区域（本地AREA表）
 */
public class Area extends JSingleCheck {
    private String AreaId;
    private String ParentId;
    private String AreaCode;
    private String AreaName;
    private String QuickQuery;
    private String SimpleSpelling;
    private String Layer;

    /**
     * The no-argument constructor lets reflective builders such as fastjson create an instance and
     * then fill it through setters.
     */
    public Area() {
    }

    /**
     * Sets all seven fields at once, in the order of the parameters.
     */
    public Area(String AreaId, String ParentId, String AreaCode, String AreaName, String QuickQuery, String SimpleSpelling, String Layer) {
        this.AreaId = AreaId;
        this.ParentId = ParentId;
        this.AreaCode = AreaCode;
        this.AreaName = AreaName;
        this.QuickQuery = QuickQuery;
        this.SimpleSpelling = SimpleSpelling;
        this.Layer = Layer;
    }

    /**
     * Returns the area name as the JSingleCheck text; it is null until a name has been loaded or
     * set.
     */
    @Override
    public String getString() {
        return AreaName;
    }

    public String getAreaId() {
        return AreaId;
    }

    public void setAreaId(String AreaId) {
        this.AreaId = AreaId;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String ParentId) {
        this.ParentId = ParentId;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String AreaCode) {
        this.AreaCode = AreaCode;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public String getQuickQuery() {
        return QuickQuery;
    }

    public void setQuickQuery(String QuickQuery) {
        this.QuickQuery = QuickQuery;
    }

    public String getSimpleSpelling() {
        return SimpleSpelling;
    }

    public void setSimpleSpelling(String SimpleSpelling) {
        this.SimpleSpelling = SimpleSpelling;
    }

    public String getLayer() {
        return Layer;
    }

    public void setLayer(String Layer) {
        this.Layer = Layer;
    }
}
