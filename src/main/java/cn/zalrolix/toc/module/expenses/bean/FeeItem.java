/*
 * Holds one fee record that fastjson reads and writes through the annotated getter and setter
 * pairs, where each pair names the same JSON key. String getters pass their field through
 * JStringUtil.getString instead of returning it raw, while int and double getters return the field
 * as it is. Every setter returns this, so calls can be chained when an item is built by hand. Only
 * setReceiveMonth and setBeginDate do more than store a value. Both of them write the ReceiveMonth
 * field, so the month an item ends up with depends on which of the two runs first.
 */
package cn.zalrolix.toc.module.expenses.bean;

import cn.zalrolix.lib.callback.JTextSerializable;
import cn.zalrolix.lib.utils.JStringUtil;

import com.alibaba.fastjson.annotation.JSONField;

// 费用项目
public class FeeItem implements JTextSerializable {
    /**
     * Int and double fields keep Java's default of 0 when they are never set, for example when the
     * JSON has no such key, so a stored 0 cannot be told apart from a 0 that was sent; the String
     * fields stay null until set.
     */
    private int AuditMark;
    private int BState;
    private int EnabledMark;
    private int IsGeneratePay;
    private int State;
    private String AccMonth;
    private String AuditMan;
    private String AuditManId;
    private String AuditMemo;
    private String AuditTime;
    private String BillDay;
    private String CreateDate;
    private String CreateUserId;
    private String CreateUserName;
    private String CustomerId;
    private String CustomerName;
    private String DelayBeginDate;
    private String Description;
    private String EndDate;
    private String FeeItemId;
    private String FeeItemName;
    private String Id;
    private String LastCalDelayFeeDate;
    private String LimitDate;
    private String ModifyDate;
    private String ModifyUserId;
    private String ModifyUserName;
    private String OrganizeId;
    private String PFeeItemId;
    private String PStructId;
    private String PStructName;
    /**
     * Prices, amounts, rates and quantities are kept as doubles exactly as they are set, with no
     * rounding anywhere in this class.
     */
    private double Coefficient;
    private double TaxAmount;
    private double DelayRate;
    private double OriginalPrice;
    private double Quantity;
    private double ReceiveAmount;
    /**
     * ReceiveMonth is written by setBeginDate as well as by its own setter, and it holds a display
     * form such as 2024年03月 rather than the six-digit input.
     */
    private String ReceiveMonth;
    private double ReceivedAmount;
    private String BeginDate;
    private String RelationId;
    private String SourceId;
    private String SourceType;
    private double TaxRate;
    private double UnitPrice;
    private int CustomerType;

    /**
     * The name attribute fixes the JSON key to the capitalized field name on both the getter and
     * the setter, so writing and parsing use the same key whatever name the library would derive
     * from the method name; every property below follows this same pattern.
     */
    @JSONField(name = "AccMonth")
    public String getAccMonth() {
        // The getter returns the result of JStringUtil.getString, not the field itself, so what
        // callers see can differ from what is stored when the field was never set.
        return JStringUtil.getString(AccMonth);
    }

    @JSONField(name = "AccMonth")
    public FeeItem setAccMonth(String accMonth) {
        // The argument is stored unchanged, null included; only setBeginDate and setReceiveMonth
        // rework their input before storing it.
        AccMonth = accMonth;
        return this;
    }

    @JSONField(name = "AuditMan")
    public String getAuditMan() {
        return JStringUtil.getString(AuditMan);
    }

    @JSONField(name = "AuditMan")
    public FeeItem setAuditMan(String auditMan) {
        AuditMan = auditMan;
        return this;
    }

    @JSONField(name = "AuditManId")
    public String getAuditManId() {
        return JStringUtil.getString(AuditManId);
    }

    @JSONField(name = "AuditManId")
    public FeeItem setAuditManId(String auditManId) {
        AuditManId = auditManId;
        return this;
    }

    @JSONField(name = "AuditMark")
    public int getAuditMark() {
        return AuditMark;
    }

    @JSONField(name = "AuditMark")
    public FeeItem setAuditMark(int auditMark) {
        AuditMark = auditMark;
        return this;
    }

    @JSONField(name = "AuditMemo")
    public String getAuditMemo() {
        return JStringUtil.getString(AuditMemo);
    }

    @JSONField(name = "AuditMemo")
    public FeeItem setAuditMemo(String auditMemo) {
        AuditMemo = auditMemo;
        return this;
    }

    @JSONField(name = "AuditTime")
    public String getAuditTime() {
        return JStringUtil.getString(AuditTime);
    }

    @JSONField(name = "AuditTime")
    public FeeItem setAuditTime(String auditTime) {
        AuditTime = auditTime;
        return this;
    }

    @JSONField(name = "BillDay")
    public String getBillDay() {
        return JStringUtil.getString(BillDay);
    }

    @JSONField(name = "BillDay")
    public FeeItem setBillDay(String billDay) {
        BillDay = billDay;
        return this;
    }

    @JSONField(name = "BState")
    public int getBState() {
        return BState;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the line
     * would assign the parameter to itself and the field would keep its old value.
     */
    @JSONField(name = "BState")
    public FeeItem setBState(int BState) {
        this.BState = BState;
        return this;
    }

    @JSONField(name = "Coefficient")
    public double getCoefficient() {
        return Coefficient;
    }

    @JSONField(name = "Coefficient")
    public FeeItem setCoefficient(double coefficient) {
        Coefficient = coefficient;
        return this;
    }

    @JSONField(name = "CreateDate")
    public String getCreateDate() {
        return JStringUtil.getString(CreateDate);
    }

    @JSONField(name = "CreateDate")
    public FeeItem setCreateDate(String createDate) {
        CreateDate = createDate;
        return this;
    }

    @JSONField(name = "CreateUserId")
    public String getCreateUserId() {
        return JStringUtil.getString(CreateUserId);
    }

    @JSONField(name = "CreateUserId")
    public FeeItem setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
        return this;
    }

    @JSONField(name = "CreateUserName")
    public String getCreateUserName() {
        return JStringUtil.getString(CreateUserName);
    }

    @JSONField(name = "CreateUserName")
    public FeeItem setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
        return this;
    }

    @JSONField(name = "CustomerId")
    public String getCustomerId() {
        return JStringUtil.getString(CustomerId);
    }

    @JSONField(name = "CustomerId")
    public FeeItem setCustomerId(String customerId) {
        CustomerId = customerId;
        return this;
    }

    @JSONField(name = "CustomerName")
    public String getCustomerName() {
        return JStringUtil.getString(CustomerName);
    }

    @JSONField(name = "CustomerName")
    public FeeItem setCustomerName(String customerName) {
        CustomerName = customerName;
        return this;
    }

    @JSONField(name = "CustomerType")
    public int getCustomerType() {
        return CustomerType;
    }

    @JSONField(name = "CustomerType")
    public FeeItem setCustomerType(int customerType) {
        CustomerType = customerType;
        return this;
    }

    @JSONField(name = "DelayBeginDate")
    public String getDelayBeginDate() {
        return JStringUtil.getString(DelayBeginDate);
    }

    @JSONField(name = "DelayBeginDate")
    public FeeItem setDelayBeginDate(String delayBeginDate) {
        DelayBeginDate = delayBeginDate;
        return this;
    }

    @JSONField(name = "DelayRate")
    public double getDelayRate() {
        return DelayRate;
    }

    @JSONField(name = "DelayRate")
    public FeeItem setDelayRate(double delayRate) {
        DelayRate = delayRate;
        return this;
    }

    @JSONField(name = "Description")
    public String getDescription() {
        return JStringUtil.getString(Description);
    }

    @JSONField(name = "Description")
    public FeeItem setDescription(String description) {
        Description = description;
        return this;
    }

    @JSONField(name = "EnabledMark")
    public int getEnabledMark() {
        return EnabledMark;
    }

    @JSONField(name = "EnabledMark")
    public FeeItem setEnabledMark(int enabledMark) {
        EnabledMark = enabledMark;
        return this;
    }

    @JSONField(name = "EndDate")
    public String getEndDate() {
        return JStringUtil.getString(EndDate);
    }

    @JSONField(name = "EndDate")
    public FeeItem setEndDate(String endDate) {
        EndDate = endDate;
        return this;
    }

    @JSONField(name = "FeeItemId")
    public String getFeeItemId() {
        return JStringUtil.getString(FeeItemId);
    }

    @JSONField(name = "FeeItemId")
    public FeeItem setFeeItemId(String feeItemId) {
        FeeItemId = feeItemId;
        return this;
    }

    @JSONField(name = "FeeItemName")
    public String getFeeItemName() {
        return JStringUtil.getString(FeeItemName);
    }

    @JSONField(name = "FeeItemName")
    public FeeItem setFeeItemName(String feeItemName) {
        FeeItemName = feeItemName;
        return this;
    }

    @JSONField(name = "Id")
    public String getId() {
        return JStringUtil.getString(Id);
    }

    @JSONField(name = "Id")
    public FeeItem setId(String id) {
        Id = id;
        return this;
    }

    @JSONField(name = "IsGeneratePay")
    public int getIsGeneratePay() {
        return IsGeneratePay;
    }

    @JSONField(name = "IsGeneratePay")
    public FeeItem setIsGeneratePay(int isGeneratePay) {
        IsGeneratePay = isGeneratePay;
        return this;
    }

    @JSONField(name = "LastCalDelayFeeDate")
    public String getLastCalDelayFeeDate() {
        return JStringUtil.getString(LastCalDelayFeeDate);
    }

    @JSONField(name = "LastCalDelayFeeDate")
    public FeeItem setLastCalDelayFeeDate(String lastCalDelayFeeDate) {
        LastCalDelayFeeDate = lastCalDelayFeeDate;
        return this;
    }

    @JSONField(name = "LimitDate")
    public String getLimitDate() {
        return JStringUtil.getString(LimitDate);
    }

    @JSONField(name = "LimitDate")
    public FeeItem setLimitDate(String limitDate) {
        LimitDate = limitDate;
        return this;
    }

    @JSONField(name = "ModifyDate")
    public String getModifyDate() {
        return JStringUtil.getString(ModifyDate);
    }

    @JSONField(name = "ModifyDate")
    public FeeItem setModifyDate(String modifyDate) {
        ModifyDate = modifyDate;
        return this;
    }

    @JSONField(name = "ModifyUserId")
    public String getModifyUserId() {
        return JStringUtil.getString(ModifyUserId);
    }

    @JSONField(name = "ModifyUserId")
    public FeeItem setModifyUserId(String modifyUserId) {
        ModifyUserId = modifyUserId;
        return this;
    }

    @JSONField(name = "ModifyUserName")
    public String getModifyUserName() {
        return JStringUtil.getString(ModifyUserName);
    }

    @JSONField(name = "ModifyUserName")
    public FeeItem setModifyUserName(String modifyUserName) {
        ModifyUserName = modifyUserName;
        return this;
    }

    @JSONField(name = "OrganizeId")
    public String getOrganizeId() {
        return JStringUtil.getString(OrganizeId);
    }

    @JSONField(name = "OrganizeId")
    public FeeItem setOrganizeId(String organizeId) {
        OrganizeId = organizeId;
        return this;
    }

    @JSONField(name = "OriginalPrice")
    public double getOriginalPrice() {
        return OriginalPrice;
    }

    @JSONField(name = "OriginalPrice")
    public FeeItem setOriginalPrice(double originalPrice) {
        OriginalPrice = originalPrice;
        return this;
    }

    @JSONField(name = "PFeeItemId")
    public String getPFeeItemId() {
        return JStringUtil.getString(PFeeItemId);
    }

    @JSONField(name = "PFeeItemId")
    public FeeItem setPFeeItemId(String PFeeItemId) {
        // The parameter shadows the field here as well, so this. is what makes the assignment
        // reach the field; the same holds for setPStructId and setPStructName.
        this.PFeeItemId = PFeeItemId;
        return this;
    }

    @JSONField(name = "PStructId")
    public String getPStructId() {
        return JStringUtil.getString(PStructId);
    }

    @JSONField(name = "PStructId")
    public FeeItem setPStructId(String PStructId) {
        this.PStructId = PStructId;
        return this;
    }

    @JSONField(name = "PStructName")
    public String getPStructName() {
        return JStringUtil.getString(PStructName);
    }

    @JSONField(name = "PStructName")
    public FeeItem setPStructName(String PStructName) {
        this.PStructName = PStructName;
        return this;
    }

    @JSONField(name = "Quantity")
    public double getQuantity() {
        return Quantity;
    }

    @JSONField(name = "Quantity")
    public FeeItem setQuantity(double quantity) {
        Quantity = quantity;
        return this;
    }

    @JSONField(name = "ReceiveAmount")
    public double getReceiveAmount() {
        return ReceiveAmount;
    }

    @JSONField(name = "ReceiveAmount")
    public FeeItem setReceiveAmount(double receiveAmount) {
        ReceiveAmount = receiveAmount;
        return this;
    }

    @JSONField(name = "ReceivedAmount")
    public double getReceivedAmount() {
        return ReceivedAmount;
    }

    @JSONField(name = "ReceivedAmount")
    public FeeItem setReceivedAmount(double receivedAmount) {
        ReceivedAmount = receivedAmount;
        return this;
    }

    @JSONField(name = "ReceiveMonth")
    public String getReceiveMonth() {
        return JStringUtil.getString(ReceiveMonth);
    }

    @JSONField(name = "ReceiveMonth")
    public FeeItem setReceiveMonth(String receiveMonth) {
        // Only input of exactly six characters is reformatted: the first four characters become
        // the year and the rest the month, so 202403 becomes 2024年03月. The length test runs on the
        // result of JStringUtil.getString rather than on the raw argument.
        if (JStringUtil.getString(receiveMonth).length() == 6) {
            ReceiveMonth = receiveMonth.substring(0, 4) + "年" + receiveMonth.substring(4) + "月";
        } else if (ReceiveMonth == null){
            ReceiveMonth = receiveMonth;
        }
        return this;
    }

    @JSONField(name = "BeginDate")
    public String getBeginDate() {
        return JStringUtil.getString(BeginDate);
    }

    @JSONField(name = "BeginDate")
    public FeeItem setBeginDate(String beginDate) {
        // The argument goes through JStringUtil.getString before it is stored, so the field holds
        // that result and the length test below reads it.
        BeginDate = JStringUtil.getString(beginDate);

        // A month is derived here only when ReceiveMonth, read through its getter, is empty, so a
        // month already set by setReceiveMonth is never overwritten.
        if (getReceiveMonth().isEmpty()) {
            // More than seven characters are required so that substring(0, 7) has a full year and
            // month to cut.
            if (BeginDate.length() > 7) {
                // The cut is taken from the beginDate argument, and each slash in it becomes 年.
                // For example, 2024/03/15 08:00:00 gives 2024/03, then 2024年03, then 2024年03月 once
                // the suffix is added. Text that uses another separator keeps it, because only
                // slashes are replaced.
                ReceiveMonth = beginDate.substring(0, 7).replaceAll("/", "年") + "月";
            }
        }

        // Because the month is filled only while it is empty, a six-character ReceiveMonth parsed
        // after BeginDate still replaces the derived month, but any other ReceiveMonth value
        // parsed after it is dropped.
        return this;
    }

    @JSONField(name = "RelationId")
    public String getRelationId() {
        return JStringUtil.getString(RelationId);
    }

    @JSONField(name = "RelationId")
    public FeeItem setRelationId(String relationId) {
        RelationId = relationId;
        return this;
    }

    @JSONField(name = "SourceId")
    public String getSourceId() {
        return JStringUtil.getString(SourceId);
    }

    @JSONField(name = "SourceId")
    public FeeItem setSourceId(String sourceId) {
        SourceId = sourceId;
        return this;
    }

    @JSONField(name = "SourceType")
    public String getSourceType() {
        return JStringUtil.getString(SourceType);
    }

    @JSONField(name = "SourceType")
    public FeeItem setSourceType(String sourceType) {
        SourceType = sourceType;
        return this;
    }

    @JSONField(name = "State")
    public int getState() {
        return State;
    }

    @JSONField(name = "State")
    public FeeItem setState(int state) {
        State = state;
        return this;
    }

    @JSONField(name = "TaxAmount")
    public double getTaxAmount() {
        return TaxAmount;
    }

    @JSONField(name = "TaxAmount")
    public FeeItem setTaxAmount(double taxAmount) {
        TaxAmount = taxAmount;
        return this;
    }

    @JSONField(name = "TaxRate")
    public double getTaxRate() {
        return TaxRate;
    }

    @JSONField(name = "TaxRate")
    public FeeItem setTaxRate(double taxRate) {
        TaxRate = taxRate;
        return this;
    }

    @JSONField(name = "UnitPrice")
    public double getUnitPrice() {
        return UnitPrice;
    }

    @JSONField(name = "UnitPrice")
    public FeeItem setUnitPrice(double unitPrice) {
        UnitPrice = unitPrice;
        return this;
    }

    @Override
    public String getString() {
        return "";
    }
}
