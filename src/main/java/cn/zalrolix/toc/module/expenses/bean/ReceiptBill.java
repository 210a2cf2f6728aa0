/*
 * Holds one receipt bill parsed by fastjson, made of header fields plus a nested list of
 * DetailListBean lines. Both the bill and each line implement JLine3, so either one can fill the
 * same list row: a title, three labels each paired with a value text, an icon resource id and a
 * StateBean badge. The bill's State picks its badge, and the detail lines always use a plain one.
 * Dates are reshaped for display, in the getter for the bill and in the setters for the lines.
 */
package cn.zalrolix.toc.module.expenses.bean;

import cn.zalrolix.lib.callback.JLine3;
import cn.zalrolix.lib.callback.StateBean;
import cn.zalrolix.lib.utils.JAndroidUtil;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.toc.R;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

// 收款单
public class ReceiptBill implements JLine3 {
    private String Id;
    private String Code;
    private String Date;
    /**
     * ReceiveWay, a String, and ReceiptWay, an int, are separate JSON keys with separate fields;
     * setting one leaves the other unchanged.
     */
    private String ReceiveWay;
    private int ReceiptWay;
    private String CustomerId;
    private String CustomerName;
    private int CustomerType;
    private double ReceivableMoney;
    private double ReceivedMoney;
    private String PStructId;
    private String PStructName;
    /**
     * DetailList can stay null after parsing when the key is absent, which is why getDetailList
     * creates a list when it is read.
     */
    private List<DetailListBean> DetailList;
    /**
     * State drives getStateBean; only the values 1 and 2 get their own badge.
     */
    private int State;

    @JSONField(name = "Id")
    public String getId() {
        return JStringUtil.getString(Id);
    }

    @JSONField(name = "Id")
    public ReceiptBill setId(String id) {
        Id = id;
        return this;
    }

    @JSONField(name = "Code")
    public String getCode() {
        return JStringUtil.getString(Code);
    }

    @JSONField(name = "Code")
    public ReceiptBill setCode(String code) {
        Code = code;
        return this;
    }

    @JSONField(name = "Date")
    public String getDate() {
        return JStringUtil.getString(Date);
    }

    @JSONField(name = "Date")
    public ReceiptBill setDate(String date) {
        Date = date;
        return this;
    }

    @JSONField(name = "CustomerId")
    public String getCustomerId() {
        return JStringUtil.getString(CustomerId);
    }

    @JSONField(name = "CustomerId")
    public ReceiptBill setCustomerId(String customerId) {
        CustomerId = customerId;
        return this;
    }

    @JSONField(name = "PStructId")
    public String getPStructId() {
        return JStringUtil.getString(PStructId);
    }

    @JSONField(name = "PStructId")
    public ReceiptBill setPStructId(String PStructId) {
        this.PStructId = PStructId;
        return this;
    }

    @JSONField(name = "CustomerType")
    public int getCustomerType() {
        return CustomerType;
    }

    @JSONField(name = "CustomerType")
    public ReceiptBill setCustomerType(int customerType) {
        CustomerType = customerType;
        return this;
    }

    @JSONField(name = "CustomerName")
    public String getCustomerName() {
        return JStringUtil.getString(CustomerName);
    }

    @JSONField(name = "CustomerName")
    public ReceiptBill setCustomerName(String customerName) {
        CustomerName = customerName;
        return this;
    }

    @JSONField(name = "PStructName")
    public String getPStructName() {
        return JStringUtil.getString(PStructName);
    }

    @JSONField(name = "PStructName")
    public ReceiptBill setPStructName(String PStructName) {
        this.PStructName = PStructName;
        return this;
    }

    @JSONField(name = "ReceivableMoney")
    public double getReceivableMoney() {
        return ReceivableMoney;
    }

    @JSONField(name = "ReceivableMoney")
    public ReceiptBill setReceivableMoney(double receivableMoney) {
        ReceivableMoney = receivableMoney;
        return this;
    }

    @JSONField(name = "ReceivedMoney")
    public double getReceivedMoney() {
        return ReceivedMoney;
    }

    @JSONField(name = "ReceivedMoney")
    public ReceiptBill setReceivedMoney(double receivedMoney) {
        ReceivedMoney = receivedMoney;
        return this;
    }

    @JSONField(name = "ReceiptWay")
    public int getReceiptWay() {
        return ReceiptWay;
    }

    @JSONField(name = "ReceiptWay")
    public ReceiptBill setReceiptWay(int receiptWay) {
        ReceiptWay = receiptWay;
        return this;
    }

    @JSONField(name = "ReceiveWay")
    public String getReceiveWay() {
        return JStringUtil.getString(ReceiveWay);
    }

    @JSONField(name = "ReceiveWay")
    public ReceiptBill setReceiveWay(String receiveWay) {
        ReceiveWay = receiveWay;
        return this;
    }

    @JSONField(name = "State")
    public int getState() {
        return State;
    }

    @JSONField(name = "State")
    public ReceiptBill setState(int state) {
        State = state;
        return this;
    }

    @JSONField(name = "DetailList")
    public List<DetailListBean> getDetailList() {
        // An empty list is created and stored when none is set. Callers can then iterate or add
        // without a null check, and added lines stay on this bill because the same stored list is
        // returned each time.
        if (DetailList == null) {
            DetailList = new ArrayList<>();
        }
        return DetailList;
    }

    @JSONField(name = "DetailList")
    public ReceiptBill setDetailList(List<DetailListBean> detailList) {
        // The given list reference is stored as it is, so later changes the caller makes to it
        // show up in the bill. Null is accepted, and the next getDetailList call replaces it with
        // a new empty list.
        DetailList = detailList;
        return this;
    }

    @Override
    public StateBean getStateBean() {
        // In a Java switch, default is chosen only when no case matches, wherever it is written.
        // So any State other than 1 or 2, including the 0 left when State was never set, gets a
        // StateBean from the no-argument constructor.
        switch (getState()) {
            default:
                return new StateBean();
            case 1:
                // The two cases fill different constructor arguments: state 1 passes the label 未缴清
                // and a color resolved through JAndroidUtil.getRColor, with 0 as the last
                // argument, while state 2 passes an empty label, color 0 and the ic_pay_finish
                // mipmap id.
                return new StateBean("未缴清", JAndroidUtil.getRColor(R.color.colorPrimary), 0);
            case 2:
                return new StateBean("", 0, R.mipmap.ic_pay_finish);
        }
    }

    @Override
    public String getTitleText() {
        // The code is read through getCode, so a code of ABC produces 支付单(ABC).
        return String.format("支付单(%s)", getCode());
    }

    @Override
    public String getValue1Text() {
        // Only slashes are swapped, so 2024/03/15 10:20 becomes 2024-03-15 10:20 and any time part
        // is kept.
        return getDate().replace("/", "-");
    }

    @Override
    public String getValue2Text() {
        return getCustomerName();
    }

    @Override
    public String getValue3Text() {
        // The ReceivedMoney field is passed, together with 2, to JStringUtil.getLengthString, and
        // the result is prefixed with the full-width yuan sign.
        return String.format("￥%s", JStringUtil.getLengthString(getReceivedMoney(), 2));
    }

    @Override
    public int getIconResources() {
        // Every bill reports 0 as its icon resource id.
        return 0;
    }

    @Override
    public String getTitle1Text() {
        // The labels pair with the values in order: 创建时间 with the date text, 相关客户 with the
        // customer name, and 账单金额 with the money text.
        return "创建时间";
    }

    @Override
    public String getTitle2Text() {
        return "相关客户";
    }

    @Override
    public String getTitle3Text() {
        return "账单金额";
    }

    @Override
    public String getString() {
        // For the bill this returns null, whereas FeeItem returns an empty string.
        return null;
    }

    /**
     * Each instance is one line of a bill's DetailList and fills a JLine3 row with the fee item
     * name as its title and the billing period and an amount as its values. BillId and FeeRecordId
     * are kept only as strings, and nothing here links a line object back to its ReceiptBill.
     */
    public static class DetailListBean implements JLine3 {
        private double Amount;
        private double ReceivedAmount;
        private double ReceiveAmount;
        private String Description;
        private String Id;
        private String BillId;
        private String FeeItemName;
        private String EndDate;
        private String FeeItemId;
        private String FeeRecordId;
        private String BeginDate;

        @JSONField(name = "Id")
        public String getId() {
            return JStringUtil.getString(Id);
        }

        @JSONField(name = "Id")
        public DetailListBean setId(String id) {
            Id = id;
            return this;
        }

        @JSONField(name = "BillId")
        public String getBillId() {
            return JStringUtil.getString(BillId);
        }

        @JSONField(name = "BillId")
        public DetailListBean setBillId(String billId) {
            BillId = billId;
            return this;
        }

        @JSONField(name = "FeeRecordId")
        public String getFeeRecordId() {
            return JStringUtil.getString(FeeRecordId);
        }

        @JSONField(name = "FeeRecordId")
        public DetailListBean setFeeRecordId(String feeRecordId) {
            FeeRecordId = feeRecordId;
            return this;
        }

        @JSONField(name = "FeeItemId")
        public String getFeeItemId() {
            return JStringUtil.getString(FeeItemId);
        }

        @JSONField(name = "FeeItemId")
        public DetailListBean setFeeItemId(String feeItemId) {
            FeeItemId = feeItemId;
            return this;
        }

        @JSONField(name = "FeeItemName")
        public String getFeeItemName() {
            return JStringUtil.getString(FeeItemName);
        }

        @JSONField(name = "FeeItemName")
        public DetailListBean setFeeItemName(String feeItemName) {
            FeeItemName = feeItemName;
            return this;
        }

        @JSONField(name = "BeginDate")
        public String getBeginDate() {
            return JStringUtil.getString(BeginDate);
        }

        @JSONField(name = "BeginDate")
        public DetailListBean setBeginDate(String beginDate) {
            // The argument goes through JStringUtil.getString first, so the length is read from
            // that result.
            BeginDate = JStringUtil.getString(beginDate);
            // Only text longer than ten characters is cut. 2024/03/01 00:00:00 keeps its first ten
            // characters, 2024/03/01, which then become 2024-03-01, while a value of exactly ten
            // characters such as 2024/03/01 is stored unchanged, slashes included.
            if (BeginDate.length() > 10) {
                BeginDate = BeginDate.substring(0, 10).replace("/", "-");
            }
            return this;
        }

        @JSONField(name = "EndDate")
        public String getEndDate() {
            return JStringUtil.getString(EndDate);
        }

        @JSONField(name = "EndDate")
        public DetailListBean setEndDate(String endDate) {
            EndDate = JStringUtil.getString(endDate);
            // The end date follows the same rule as setBeginDate, so both ends of the period show
            // in the same form when the date arrives with a time part.
            if (EndDate.length() > 10) {
                EndDate = EndDate.substring(0, 10).replace("/", "-");
            }
            return this;
        }

        @JSONField(name = "ReceiveAmount")
        public double getReceiveAmount() {
            return ReceiveAmount;
        }

        @JSONField(name = "ReceiveAmount")
        public DetailListBean setReceiveAmount(double receiveAmount) {
            ReceiveAmount = receiveAmount;
            return this;
        }

        @JSONField(name = "ReceivedAmount")
        public double getReceivedAmount() {
            return ReceivedAmount;
        }

        @JSONField(name = "ReceivedAmount")
        public DetailListBean setReceivedAmount(double receivedAmount) {
            ReceivedAmount = receivedAmount;
            return this;
        }

        @JSONField(name = "Amount")
        public double getAmount() {
            return Amount;
        }

        @JSONField(name = "Amount")
        public DetailListBean setAmount(double amount) {
            Amount = amount;
            return this;
        }

        @JSONField(name = "Description")
        public String getDescription() {
            return JStringUtil.getString(Description);
        }

        @JSONField(name = "Description")
        public DetailListBean setDescription(String description) {
            Description = description;
            return this;
        }

        @Override
        public StateBean getStateBean() {
            // Detail lines always get a no-argument StateBean, with no field deciding it.
            return new StateBean();
        }

        @Override
        public String getTitleText() {
            return getFeeItemName();
        }

        @Override
        public String getValue1Text() {
            return getBeginDate();
        }

        @Override
        public String getValue2Text() {
            return getEndDate();
        }

        @Override
        public String getValue3Text() {
            // The ReceiveAmount field is used here, not ReceivedAmount or Amount, and it is
            // formatted the same way as the bill's value text.
            return String.format("￥%s", JStringUtil.getLengthString(getReceiveAmount(), 2));
        }

        @Override
        public int getIconResources() {
            return 0;
        }

        @Override
        public String getTitle1Text() {
            // The labels pair with the values in order: 计费开始 with the begin date, 计费结束 with the
            // end date, and 应收金额 with the amount text.
            return "计费开始";
        }

        @Override
        public String getTitle2Text() {
            return "计费结束";
        }

        @Override
        public String getTitle3Text() {
            return "应收金额";
        }

        @Override
        public String getString() {
            // Returns null, the same as the outer bill.
            return null;
        }
    }
}
