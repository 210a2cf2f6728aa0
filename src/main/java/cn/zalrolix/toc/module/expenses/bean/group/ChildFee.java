/*
 * A chainable bean for one fee line, holding an id, a name and a double price, that is listed
 * inside a GroupMonth.
 */
package cn.zalrolix.toc.module.expenses.bean.group;

import cn.zalrolix.lib.callback.JTextSerializable;
import cn.zalrolix.lib.utils.JStringUtil;

public class ChildFee implements JTextSerializable {

    private String feeId;
    private String name;
    private double price;

    public String getFeeId() {
        return JStringUtil.getString(feeId);
    }

    public ChildFee setFeeId(String feeId) {
        this.feeId = feeId;
        return this;
    }

    public String getName() {
        return JStringUtil.getString(name);
    }

    public ChildFee setName(String name) {
        this.name = name;
        return this;
    }

    public double getPrice() {
        return price;
    }

    public ChildFee setPrice(double price) {
        this.price = price;
        return this;
    }

    /**
     * Returns a constant empty string and uses none of the fields.
     */
    @Override
    public String getString() {
        return "";
    }
}
