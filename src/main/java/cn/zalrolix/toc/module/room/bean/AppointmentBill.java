/*
 * Holds the data of a room appointment for fastjson, plus three values kept only for display.
 * allName, imageUrl and price have accessors marked serialize = false, so they stay out of the
 * JSON. The remaining properties use fastjson's default getter-derived names, except MemberId,
 * whose key is fixed explicitly. Setters for the display values and for MemberId return this for
 * chaining, while the rest return void.
 */
package cn.zalrolix.toc.module.room.bean;

import cn.zalrolix.lib.utils.JStringUtil;

import com.alibaba.fastjson.annotation.JSONField;

public class AppointmentBill {
    /**
     * As an int, Type is 0 until set, so an unset bill is serialized with type 0.
     */
    private int Type;
    private String MemberId;
    private String AccountId;
    private String Category;
    private String RoomId;
    private String RoomName;
    private String ContactName;
    private String ContactPhone;
    private String ExpectTime;
    private String Description;
    private String allName;
    private String imageUrl;
    private String price;

    @JSONField(serialize = false)
    public String getAllName() {
        return allName;
    }

    @JSONField(serialize = false)
    public AppointmentBill setAllName(String allName) {
        this.allName = allName;
        return this;
    }

    @JSONField(serialize = false)
    public String getImageUrl() {
        // When JStringUtil.isNull judges the URL empty, the bundled default room picture from the
        // app assets is written into the field and returned. The replacement sticks, so later
        // calls return the asset path, not the original value.
        if (JStringUtil.isNull(imageUrl)) {
            imageUrl = "file:///android_asset/system/img/ic_room_default.jpg";
        }
        return imageUrl;
    }

    @JSONField(serialize = false)
    public AppointmentBill setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    @JSONField(serialize = false)
    public String getPrice() {
        return price;
    }

    @JSONField(serialize = false)
    public AppointmentBill setPrice(String price) {
        this.price = price;
        return this;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    /**
     * The explicit name keeps the key spelled MemberId in both directions. Unlike the other ids,
     * the getter returns the value through JStringUtil.getString rather than the raw field.
     */
    @JSONField(name = "MemberId")
    public String getMemberId() {
        return JStringUtil.getString(MemberId);
    }

    @JSONField(name = "MemberId")
    public AppointmentBill setMemberId(String memberId) {
        MemberId = memberId;
        return this;
    }

    /**
     * AccountId through Description have no annotations, so their JSON keys come from fastjson's
     * default naming of these getters and setters.
     */
    public String getAccountId() {
        return AccountId;
    }

    public void setAccountId(String accountId) {
        AccountId = accountId;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(String contactPhone) {
        ContactPhone = contactPhone;
    }

    public String getExpectTime() {
        return ExpectTime;
    }

    public void setExpectTime(String expectTime) {
        ExpectTime = expectTime;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
