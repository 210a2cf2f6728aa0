/*
 * Carries a room-type booking request whose field-level @JSONField names fix the JSON keys
 * Category through Description. RoomTypeName, allName, imageUrl and monthlyRent are also kept for
 * display. The last three are excluded from serialization by serialize = false on their accessors,
 * have chaining setters, and imageUrl falls back to a bundled asset picture when empty.
 * RoomTypeName carries no annotation, so fastjson still writes it under its default getter-derived
 * name.
 */
package cn.zalrolix.toc.module.room.bean;

import cn.zalrolix.lib.utils.JStringUtil;

import com.alibaba.fastjson.annotation.JSONField;

public class MakeRoomType {
    /**
     * The three int fields default to 0, so Category, SourceType and ObjectType are sent as 0
     * unless set before serializing.
     */
    @JSONField(name = "Category")
    private int Category;
    @JSONField(name = "SourceType")
    private int SourceType;
    @JSONField(name = "ObjectType")
    private int ObjectType;
    @JSONField(name = "AccountId")
    private String AccountId;
    @JSONField(name = "RoomTypeId")
    private String RoomTypeId;
    @JSONField(name = "ContactName")
    private String ContactName;
    @JSONField(name = "ContactPhone")
    private String ContactPhone;
    @JSONField(name = "ExpectedDate")
    private String ExpectedDate;
    @JSONField(name = "Description")
    private String Description;
    /**
     * Unlike the three fields below, nothing excludes RoomTypeName, so it goes into the request
     * JSON alongside the annotated keys.
     */
    private String RoomTypeName;
    private String allName;
    private String imageUrl;
    private String monthlyRent;

    @JSONField(serialize = false)
    public String getAllName() {
        return allName;
    }

    @JSONField(serialize = false)
    public MakeRoomType setAllName(String allName) {
        this.allName = allName;
        return this;
    }

    @JSONField(serialize = false)
    public String getImageUrl() {
        // The asset path is stored on first use when JStringUtil.isNull judges the URL empty. Any
        // later read of the field sees the default picture rather than the empty value.
        if (JStringUtil.isNull(imageUrl)) {
            imageUrl = "file:///android_asset/system/img/ic_room_default.jpg";
        }
        return imageUrl;
    }

    @JSONField(serialize = false)
    public MakeRoomType setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    /**
     * monthlyRent is a display string only and is never validated or parsed here.
     */
    @JSONField(serialize = false)
    public String getMonthlyRent() {
        return monthlyRent;
    }

    @JSONField(serialize = false)
    public MakeRoomType setMonthlyRent(String monthlyRent) {
        this.monthlyRent = monthlyRent;
        return this;
    }

    public int getCategory() {
        return Category;
    }

    public void setCategory(int Category) {
        this.Category = Category;
    }

    public int getSourceType() {
        return SourceType;
    }

    public void setSourceType(int SourceType) {
        this.SourceType = SourceType;
    }

    public int getObjectType() {
        return ObjectType;
    }

    public void setObjectType(int ObjectType) {
        this.ObjectType = ObjectType;
    }

    public String getAccountId() {
        return AccountId;
    }

    public void setAccountId(String AccountId) {
        this.AccountId = AccountId;
    }

    public String getRoomTypeId() {
        return RoomTypeId;
    }

    public void setRoomTypeId(String RoomTypeId) {
        this.RoomTypeId = RoomTypeId;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String ContactName) {
        this.ContactName = ContactName;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(String ContactPhone) {
        this.ContactPhone = ContactPhone;
    }

    public String getExpectedDate() {
        return ExpectedDate;
    }

    public void setExpectedDate(String ExpectedDate) {
        this.ExpectedDate = ExpectedDate;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getRoomTypeName() {
        return RoomTypeName;
    }

    /**
     * The parameter differs from the field in case, so the assignment needs no this, unlike the
     * other setters.
     */
    public void setRoomTypeName(String roomTypeName) {
        RoomTypeName = roomTypeName;
    }
}
