/*
 * Holds one fee bill with its header fields and a list of FeeBillDetailModel lines. It has no
 * accessors, and getString() returns an empty string.
 */
package cn.zalrolix.toc.module.expenses.bean;

import cn.zalrolix.lib.callback.JTextSerializable;

import java.util.List;

public class FeeBillModel implements JTextSerializable {

    private String Id;
    private String Code;
    private String BillMonth;
    private String Description;
    private String BillAmount;
    private String CustomerName;
    private String AllName;
    private String State;
    private List<FeeBillDetailModel> DetailList;

    @Override
    public String getString() {
        return "";
    }
}
