/*
 * Holds one line of a fee bill: an id, fee name, begin and end dates, fee month and amount, all as
 * strings. Each field has a plain getter and setter with no conversion, and getString() returns an
 * empty string.
 */
package cn.zalrolix.toc.module.expenses.bean;

import cn.zalrolix.lib.callback.JTextSerializable;

public class FeeBillDetailModel implements JTextSerializable {

    /**
     * Every value, the dates and the amount included, is kept as a String, and nothing here parses
     * or checks its format.
     */
    private String Id;
    private String FeeName;
    private String BeginDate;
    private String EndDate;
    private String FeeMonth;
    private String Amount;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getFeeName() {
        return FeeName;
    }

    public void setFeeName(String FeeName) {
        this.FeeName = FeeName;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public String getFeeMonth() {
        return FeeMonth;
    }

    public void setFeeMonth(String FeeMonth) {
        this.FeeMonth = FeeMonth;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    @Override
    public String getString() {
        return "";
    }
}
