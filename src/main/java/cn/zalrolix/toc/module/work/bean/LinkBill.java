/*
 * Repair bill with a numeric category, serialized as Type; it stays 0 unless setType is called.
 */
package cn.zalrolix.toc.module.work.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 投诉建议单：报修单的字段加上类别
 */
public class LinkBill extends RepairBill {
    private int type;

    public LinkBill(boolean fillContact) {
        super(fillContact);
    }

    @JSONField(name = "Type")
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
