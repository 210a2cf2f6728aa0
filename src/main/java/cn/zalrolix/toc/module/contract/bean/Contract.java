/*
 * Models one rental contract as fastjson maps it, and exposes it through the JLine3 callbacks as a
 * title, a StateBean and three label/value pairs: room name, date range and monthly rent. Several
 * getters normalize on read. Dates are cut to their first 10 characters, a missing main picture is
 * replaced by a bundled asset path, and rent is returned as text with a ￥ prefix. The date and
 * picture getters write the normalized value back into the field, so one read changes what later
 * reads and serialization see.
 */
package cn.zalrolix.toc.module.contract.bean;

import cn.zalrolix.lib.callback.JLine3;
import cn.zalrolix.lib.callback.StateBean;
import cn.zalrolix.lib.utils.JAndroidUtil;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.toc.R;

import com.alibaba.fastjson.annotation.JSONField;

public class Contract implements JLine3 {

    private String Id;
    private String Code;
    /**
     * Status code read by getStateBean; -1 through 5 have labels, and any other value gets an
     * empty label.
     */
    private int State;
    private String BeginDate;
    private String EndDate;
    private String CustomerName;
    private String RoomName;
    private String RoomId;
    /**
     * Replaced in place by getMainPic when missing, so it does not stay empty after the first
     * read.
     */
    private String MainPic;
    private String PropertyName;
    private String AllName;//租客姓名(合租)
    private String IDCard;
    private String SignDate;
    private double MonthlyRent;//月租金
    private String PayWay;//支付方式
    private String DepositWay;//支付租金/押金
    private String RentYears;//租期
    private int SignType;
    private String LinkPhone;
    private String PayCostDate;
    private String PStructId;

    /**
     * Key mapped explicitly so fastjson uses PropertyName; the value passes through
     * JStringUtil.getString before being returned.
     */
    @JSONField(name = "PropertyName")
    public String getPropertyName() {
        return JStringUtil.getString(PropertyName);
    }

    /**
     * Returns this so calls can be chained, like setMainPic, while most other setters in this
     * class return void.
     */
    @JSONField(name = "PropertyName")
    public Contract setPropertyName(String propertyName) {
        PropertyName = propertyName;
        return this;
    }

    /**
     * Writes the asset path into MainPic itself, so the substituted value is also what a later
     * serialization of this object emits.
     */
    @JSONField(name = "MainPic")
    public String getMainPic() {
        // Fall back to the bundled default room image
        if (JStringUtil.isNull(MainPic)) {
            MainPic = "file:///android_asset/system/img/ic_room_default.jpg";
        }
        return MainPic;
    }

    @JSONField(name = "MainPic")
    public Contract setMainPic(String mainPic) {
        MainPic = mainPic;
        return this;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    /**
     * Stores the JStringUtil.getString result back into BeginDate before measuring it, then keeps
     * at most 10 characters: a 19-character value returns characters 0 to 9, and a value of 10
     * characters or fewer comes back whole.
     */
    public String getBeginDate() {
        BeginDate = JStringUtil.getString(BeginDate);
        if (BeginDate.length() > 10) {
            return BeginDate.substring(0, 10);
        } else {
            return BeginDate;
        }
    }

    public void setBeginDate(String beginDate) {
        this.BeginDate = beginDate;
    }

    /**
     * Same trim and write-back as getBeginDate, applied to EndDate.
     */
    public String getEndDate() {
        EndDate = JStringUtil.getString(EndDate);
        if (EndDate.length() > 10) {
            return EndDate.substring(0, 10);
        } else {
            return EndDate;
        }
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getAllName() {
        return AllName;
    }

    public void setAllName(String allName) {
        AllName = allName;
    }

    public String getPayWay() {
        return PayWay;
    }

    public void setPayWay(String payWay) {
        PayWay = payWay;
    }

    public String getDepositWay() {
        return DepositWay;
    }

    public void setDepositWay(String depositWay) {
        DepositWay = depositWay;
    }

    /**
     * Bound to the JSON key RentMoney and returns text rather than the double, so 2500.0 reads as
     * ￥2500.0 and 2500.5 as ￥2500.5.
     */
    @JSONField(name = "RentMoney")
    public String getMonthlyRent() {
        return String.format("￥%s", MonthlyRent);
    }

    @JSONField(name = "RentMoney")
    public void setMonthlyRent(double monthlyRent) {
        MonthlyRent = monthlyRent;
    }

    public String getPayCostDate() {
        return PayCostDate;
    }

    public void setPayCostDate(String payCostDate) {
        PayCostDate = payCostDate;
    }

    /**
     * Builds the heading from the raw code, so a null Code appears as the text null inside the
     * brackets.
     */
    @Override
    public String getTitleText() {
        return "合同(" + getCode() + ")";
    }

    /**
     * Maps the status code to a label and colour: -1 to 2 use the text colour, 3 the primary
     * colour, and 4, 5 and unknown codes the tag colour. Unknown codes get an empty label, and
     * each call builds a new StateBean.
     */
    @Override
    public StateBean getStateBean() {
        switch (getState()) {
            case -1: {
                return new StateBean("待提交", JAndroidUtil.getRColor(R.color.text), 0);
            }
            case 0: {
                return new StateBean("审核中", JAndroidUtil.getRColor(R.color.text), 0);
            }
            case 1: {
                return new StateBean("待签约", JAndroidUtil.getRColor(R.color.text), 0);
            }
            case 2: {
                return new StateBean("待执行", JAndroidUtil.getRColor(R.color.text), 0);
            }
            case 3: {
                return new StateBean("执行中", JAndroidUtil.getRColor(R.color.colorPrimary), 0);
            }
            case 4: {
                return new StateBean("历史合同", JAndroidUtil.getRColor(R.color.text_tag), 0);
            }
            case 5: {
                return new StateBean("已结束", JAndroidUtil.getRColor(R.color.text_tag), 0);
            }
            default:
                return new StateBean("", JAndroidUtil.getRColor(R.color.text_tag), 0);
        }
    }

    @Override
    public String getTitle1Text() {
        return "房屋名称";
    }

    @Override
    public String getValue1Text() {
        return getRoomName();
    }

    @Override
    public String getTitle2Text() {
        return "合同起止";
    }

    /**
     * Joins the trimmed begin and end dates with 至, so each call also writes the normalized dates
     * back into their fields.
     */
    @Override
    public String getValue2Text() {
        return String.format("%s 至 %s", getBeginDate(), getEndDate());
    }

    @Override
    public String getTitle3Text() {
        return "每月租金";
    }

    /**
     * Shows the same ￥-prefixed text as getMonthlyRent, so an unset rent shows as ￥0.0.
     */
    @Override
    public String getValue3Text() {
        return getMonthlyRent();
    }

    @Override
    public int getIconResources() {
        return 0;
    }

    /**
     * Returns the room name, the same value getValue1Text shows.
     */
    @Override
    public String getString() {
        return getRoomName();
    }

    public String getSignDate() {
        return SignDate;
    }

    public void setSignDate(String signDate) {
        SignDate = signDate;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getRentYears() {
        return RentYears;
    }

    public void setRentYears(String rentYears) {
        RentYears = rentYears;
    }

    public int getSignType() {
        return SignType;
    }

    public void setSignType(int signType) {
        SignType = signType;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    /**
     * Mapped to the JSON key Phone rather than LinkPhone; the getter passes the value through
     * JStringUtil.getString.
     */
    @JSONField(name = "Phone")
    public String getLinkPhone() {
        return JStringUtil.getString(LinkPhone);
    }

    @JSONField(name = "Phone")
    public void setLinkPhone(String linkPhone) {
        LinkPhone = linkPhone;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    public String getPStructId() {
        return PStructId;
    }

    public void setPStructId(String PStructId) {
        this.PStructId = PStructId;
    }
}
