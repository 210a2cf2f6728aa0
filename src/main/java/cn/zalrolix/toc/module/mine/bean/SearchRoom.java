/*
 * Maps one room record from JSON through fastjson annotations placed on both the getter and the
 * setter. Some JSON keys differ from the field names: "MinPrice" fills price, "PropertyName" fills
 * bName, "RoomTypeName" fills name and "Name" fills contactName. Each setter returns this, so
 * calls can be chained. Several getters replace a null-or-empty value with a default and write it
 * back into the field, so the first read changes the object's state.
 */
package cn.zalrolix.toc.module.mine.bean;

import cn.zalrolix.lib.callback.JTextSerializable;
import cn.zalrolix.lib.utils.JStringUtil;

import com.alibaba.fastjson.annotation.JSONField;

public class SearchRoom implements JTextSerializable {

    private String id;
    private String mainPic;
    private String area;
    private String bName;
    private String name;
    private String allName;
    private String contactName;
    private String contactPhone;
    private String description;
    private String price;
    private String expectTime;
    /**
     * A primitive int, so a record without "State" keeps 0.
     */
    private int state;

    @JSONField(name = "MinPrice")
    public String getPrice() {
        return price;
    }

    @JSONField(name = "MinPrice")
    public SearchRoom setPrice(String price) {
        this.price = price;
        return this;
    }

    @JSONField(name = "MainPic")
    public String getMainPic() {
        // The fallback is a bundled asset path, so image loaders always get a loadable location;
        // it is stored and returned on later calls.
        if(JStringUtil.isNull(mainPic))mainPic = "file:///android_asset/system/img/ic_room_default.jpg";
        return mainPic;
    }

    @JSONField(name = "MainPic")
    public SearchRoom setMainPic(String mainPic) {
        this.mainPic = mainPic;
        return this;
    }

    @JSONField(name = "Area")
    public String getArea() {
        // An empty area becomes "NA" and that value stays in the field.
        if(JStringUtil.isNull(area))area = "NA";
        return area;
    }

    @JSONField(name = "Area")
    public SearchRoom setArea(String area) {
        this.area = area;
        return this;
    }

    @JSONField(name = "PropertyName")
    public String getBName() {
        // Like the other defaults, this overwrites the field, so later serialization sees "门店"
        // rather than an empty value.
        if(JStringUtil.isNull(bName))bName = "门店";
        return bName;
    }

    @JSONField(name = "PropertyName")
    public SearchRoom setBName(String bName) {
        this.bName = bName;
        return this;
    }

    @JSONField(name = "RoomTypeName")
    public String getName() {
        if(JStringUtil.isNull(name))name = "户型";
        return name;
    }

    @JSONField(name = "RoomTypeName")
    public SearchRoom setName(String name) {
        this.name = name;
        return this;
    }

    @JSONField(name = "Id")
    public String getId() {
        return id;
    }

    @JSONField(name = "Id")
    public SearchRoom setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * The JSON "Name" key goes to the contact name, not to name; the room type name comes from
     * "RoomTypeName".
     */
    @JSONField(name = "Name")
    public String getContactName() {
        return contactName;
    }

    @JSONField(name = "Name")
    public SearchRoom setContactName(String contactName) {
        this.contactName = contactName;
        return this;
    }

    @JSONField(name = "ContactPhone")
    public String getContactPhone() {
        return contactPhone;
    }

    @JSONField(name = "ContactPhone")
    public SearchRoom setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
        return this;
    }

    @JSONField(name = "AllName")
    public String getAllName() {
        return allName;
    }

    @JSONField(name = "AllName")
    public SearchRoom setAllName(String allName) {
        this.allName = allName;
        return this;
    }

    @JSONField(name = "ExpectTime")
    public String getExpectTime() {
        // The stored value is not changed. Each read passes it through JStringUtil.getString and
        // replaces every "T" with a space, so "dateTtime" comes back as "date time".
        return JStringUtil.getString(expectTime).replace("T"," ");
    }

    @JSONField(name = "ExpectTime")
    public SearchRoom setExpectTime(String expectTime) {
        this.expectTime = expectTime;
        return this;
    }

    @JSONField(name = "Description")
    public String getDescription() {
        return description;
    }

    @JSONField(name = "Description")
    public SearchRoom setDescription(String description) {
        this.description = description;
        return this;
    }

    @JSONField(name = "State")
    public int getState() {
        return state;
    }

    @JSONField(name = "State")
    public SearchRoom setState(int state) {
        this.state = state;
        return this;
    }

    @Override
    public String getString() {
        // Returns allName unchanged; unlike the display getters it has no default.
        return allName;
    }
}
