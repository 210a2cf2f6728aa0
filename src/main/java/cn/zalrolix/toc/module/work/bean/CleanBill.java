/*
 * Repair bill with an extra expected visit date. The date starts empty and, having no JSONField
 * name, is serialized under the getter's default property name.
 */
package cn.zalrolix.toc.module.work.bean;

/**
 * 保洁单：报修单的字段加上期望上门日期
 */
public class CleanBill extends RepairBill {
    private String expectDate = "";

    public CleanBill(boolean fillContact) {
        super(fillContact);
    }

    public String getExpectDate() {
        return expectDate;
    }

    public void setExpectDate(String expectDate) {
        this.expectDate = expectDate;
    }
}
