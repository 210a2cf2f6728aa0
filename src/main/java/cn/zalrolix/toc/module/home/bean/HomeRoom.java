/*
 * Carries one room listing for the home page, filled by fastjson from the keys named in its
 * @JSONField annotations. Several getters turn stored values into display text instead of
 * returning them raw. The area gains a ㎡ suffix and the minimum price is formatted from a double.
 * The main picture falls back to a bundled image, and getString passes the name through
 * JStringUtil.getString.
 */
package cn.zalrolix.toc.module.home.bean;

import cn.zalrolix.lib.callback.JTextSerializable;
import cn.zalrolix.lib.utils.JStringUtil;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 首页房源
 */
public class HomeRoom implements JTextSerializable {

    @JSONField(name = "Id")
    private String id;

    /**
     * This field has no annotation of its own; the JSON key Area reaches it through the annotated
     * getAera and setAera accessors.
     */
    private double Area;

    @JSONField(name = "PropertyName")
    private String propertyName;

    @JSONField(name = "RegionName")
    private String regionName;

    @JSONField(name = "TownshipName")
    private String townshipName;

    @JSONField(name = "StandardPrice")
    private String standardPrice;

    @JSONField(name = "Minprice")
    private double minPrice;

    @JSONField(name = "Maxprice")
    private String maxPrice;

    @JSONField(name = "Name")
    private String name;

    @JSONField(name = "PropertyAddress")
    private String propertyAddress;

    @JSONField(name = "AllAddress")
    private String allAddress;

    @JSONField(name = "AllRoomNum")
    private int allRoomNum;

    @JSONField(name = "RoomNum")
    private int roomNum;

    @JSONField(name = "MainPic")
    private String mainPic;

    /**
     * Returns text, not the number. The stored area goes to JStringUtil.getLengthString with 0 as
     * its second argument, and ㎡ is appended. No getter in this class returns the raw double.
     */
    @JSONField(name = "Area")
    public String getAera() {
        return JStringUtil.getLengthString(Area, 0) + "㎡";
    }

    /**
     * Returns this for chaining, unlike the other setters here, which return void.
     */
    @JSONField(name = "Area")
    public HomeRoom setAera(double aera) {
        this.Area = aera;
        return this;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getTownshipName() {
        return townshipName;
    }

    public void setTownshipName(String townshipName) {
        this.townshipName = townshipName;
    }

    public String getStandardPrice() {
        return standardPrice;
    }

    public void setStandardPrice(String standardPrice) {
        this.standardPrice = standardPrice;
    }

    public String getMinPrice() {
        // The setter takes a double while this getter yields text, so minPrice and the
        // string-typed maxPrice are both read as strings.
        return JStringUtil.getLengthString(minPrice, 0);
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPropertyAddress() {
        return propertyAddress;
    }

    public void setPropertyAddress(String propertyAddress) {
        this.propertyAddress = propertyAddress;
    }

    public String getAllAddress() {
        return allAddress;
    }

    public void setAllAddress(String allAddress) {
        this.allAddress = allAddress;
    }

    public int getAllRoomNum() {
        return allRoomNum;
    }

    public void setAllRoomNum(int allRoomNum) {
        this.allRoomNum = allRoomNum;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public String getMainPic() {
        // A missing picture URL is replaced by a default room image from the app's assets.
        if (JStringUtil.isNull(mainPic)) {
            return "file:///android_asset/system/img/ic_room_default.jpg";
        }
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    @Override
    public String getString() {
        // Unlike the name getter above, this routes name through JStringUtil.getString instead of
        // returning the field directly.
        return JStringUtil.getString(this.name);
    }
}
