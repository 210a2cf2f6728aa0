/*
 * Holds the detail of one contract for fastjson. Every accessor pair is annotated with a JSON key
 * equal to its field name, and every setter returns this for chaining. String getters pass their
 * field through JStringUtil.getString. The two date getters also store that result back and cut it
 * to 10 characters, and the rent getter turns the double into ￥-prefixed text. getStateBean maps
 * the State code to a label and colour with the same table as Contract, and getString returns an
 * empty string.
 */
package cn.zalrolix.toc.module.contract.bean;

import cn.zalrolix.lib.callback.JTextSerializable;
import cn.zalrolix.lib.callback.StateBean;
import cn.zalrolix.lib.utils.JAndroidUtil;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.toc.R;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 合同详情
 */
public class ContractDetail implements JTextSerializable {

    private String Id;
    private String Code;
    private String SignTime;
    private String PStructId;
    private String PStructName;
    private String PStructCode;
    private String Area;
    private String RoomCategory;
    /**
     * Kept as a number; only getRentMoney formats it, so JSON written from this object carries the
     * formatted text under RentMoney.
     */
    private double RentMoney;
    private String BeginDate;
    private String EndDate;
    private String CustomerId;
    private String CustomerName;
    private String Phone;
    private String CustomerCode;
    /**
     * Status code read by getStateBean; an absent JSON key leaves it at the int default of 0.
     */
    private int State;
    private String OrganizeId;
    private String OrganizeName;
    private String MainPic;

    @JSONField(name = "Id")
    public String getId() {
        return JStringUtil.getString(Id);
    }

    /**
     * Returns this so a caller can chain, as in new ContractDetail().setId(a).setCode(b).
     */
    @JSONField(name = "Id")
    public ContractDetail setId(String id) {
        Id = id;
        return this;
    }

    @JSONField(name = "Code")
    public String getCode() {
        return JStringUtil.getString(Code);
    }

    @JSONField(name = "Code")
    public ContractDetail setCode(String code) {
        Code = code;
        return this;
    }

    @JSONField(name = "SignTime")
    public String getSignTime() {
        return JStringUtil.getString(SignTime);
    }

    @JSONField(name = "SignTime")
    public ContractDetail setSignTime(String signTime) {
        SignTime = signTime;
        return this;
    }

    @JSONField(name = "PStructId")
    public String getPStructId() {
        return JStringUtil.getString(PStructId);
    }

    @JSONField(name = "PStructId")
    public ContractDetail setPStructId(String PStructId) {
        this.PStructId = PStructId;
        return this;
    }

    @JSONField(name = "PStructName")
    public String getPStructName() {
        return JStringUtil.getString(PStructName);
    }

    @JSONField(name = "PStructName")
    public ContractDetail setPStructName(String PStructName) {
        this.PStructName = PStructName;
        return this;
    }

    @JSONField(name = "PStructCode")
    public String getPStructCode() {
        return JStringUtil.getString(PStructCode);
    }

    @JSONField(name = "PStructCode")
    public ContractDetail setPStructCode(String PStructCode) {
        this.PStructCode = PStructCode;
        return this;
    }

    @JSONField(name = "Area")
    public String getArea() {
        return JStringUtil.getString(Area);
    }

    @JSONField(name = "Area")
    public ContractDetail setArea(String area) {
        Area = area;
        return this;
    }

    @JSONField(name = "RoomCategory")
    public String getRoomCategory() {
        return JStringUtil.getString(RoomCategory);
    }

    @JSONField(name = "RoomCategory")
    public ContractDetail setRoomCategory(String roomCategory) {
        RoomCategory = roomCategory;
        return this;
    }

    /**
     * Formats with %s, which prints the double as Double.toString does: 1800.0 becomes ￥1800.0,
     * and an unset field gives ￥0.0.
     */
    @JSONField(name = "RentMoney")
    public String getRentMoney() {
        return String.format("￥%s", RentMoney);
    }

    @JSONField(name = "RentMoney")
    public ContractDetail setRentMoney(double rentMoney) {
        RentMoney = rentMoney;
        return this;
    }

    /**
     * Writes the normalized value into BeginDate before checking its length, so a field holding
     * more than 10 characters keeps its full text while each read returns only characters 0 to 9.
     */
    @JSONField(name = "BeginDate")
    public String getBeginDate() {
        BeginDate = JStringUtil.getString(BeginDate);
        if (BeginDate.length() > 10) {
            return BeginDate.substring(0, 10);
        } else {
            return BeginDate;
        }
    }

    @JSONField(name = "BeginDate")
    public ContractDetail setBeginDate(String beginDate) {
        BeginDate = beginDate;
        return this;
    }

    /**
     * Same trim and write-back as getBeginDate, applied to EndDate.
     */
    @JSONField(name = "EndDate")
    public String getEndDate() {
        EndDate = JStringUtil.getString(EndDate);
        if (EndDate.length() > 10) {
            return EndDate.substring(0, 10);
        } else {
            return EndDate;
        }
    }

    @JSONField(name = "EndDate")
    public ContractDetail setEndDate(String endDate) {
        EndDate = endDate;
        return this;
    }

    @JSONField(name = "CustomerId")
    public String getCustomerId() {
        return JStringUtil.getString(CustomerId);
    }

    @JSONField(name = "CustomerId")
    public ContractDetail setCustomerId(String customerId) {
        CustomerId = customerId;
        return this;
    }

    @JSONField(name = "CustomerName")
    public String getCustomerName() {
        return JStringUtil.getString(CustomerName);
    }

    @JSONField(name = "CustomerName")
    public ContractDetail setCustomerName(String customerName) {
        CustomerName = customerName;
        return this;
    }

    @JSONField(name = "CustomerCode")
    public String getCustomerCode() {
        return JStringUtil.getString(CustomerCode);
    }

    @JSONField(name = "CustomerCode")
    public ContractDetail setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
        return this;
    }

    /**
     * Uses the JSON key Phone, which Contract maps onto its LinkPhone field instead.
     */
    @JSONField(name = "Phone")
    public String getPhone() {
        return JStringUtil.getString(Phone);
    }

    @JSONField(name = "Phone")
    public ContractDetail setPhone(String Phone) {
        this.Phone = Phone;
        return this;
    }

    /**
     * Returns the raw code with no normalization; a value of 0, including one left by a missing
     * key, is shown by getStateBean as 审核中.
     */
    @JSONField(name = "State")
    public int getState() {
        return State;
    }

    @JSONField(name = "State")
    public ContractDetail setState(int state) {
        State = state;
        return this;
    }

    @JSONField(name = "OrganizeId")
    public String getOrganizeId() {
        return JStringUtil.getString(OrganizeId);
    }

    @JSONField(name = "OrganizeId")
    public ContractDetail setOrganizeId(String organizeId) {
        OrganizeId = organizeId;
        return this;
    }

    @JSONField(name = "OrganizeName")
    public String getOrganizeName() {
        return JStringUtil.getString(OrganizeName);
    }

    @JSONField(name = "OrganizeName")
    public ContractDetail setOrganizeName(String organizeName) {
        OrganizeName = organizeName;
        return this;
    }

    /**
     * Returns the normalized value as it is; unlike Contract.getMainPic, no default asset path is
     * substituted.
     */
    @JSONField(name = "MainPic")
    public String getMainPic() {
        return JStringUtil.getString(MainPic);
    }

    @JSONField(name = "MainPic")
    public ContractDetail setMainPic(String mainPic) {
        MainPic = mainPic;
        return this;
    }

    /**
     * Same code-to-label table as Contract.getStateBean: 3 uses the primary colour, 4, 5 and any
     * other code the tag colour, and codes outside -1 to 5 get an empty label. Each call builds a
     * new StateBean.
     */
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

    /**
     * Returns an empty string whatever the fields hold, so callers of getString get no text from
     * this object.
     */
    @Override
    public String getString() {
        return "";
    }


}
