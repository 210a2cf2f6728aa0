/*
 * A chainable bean for one month of fees. It holds the month label, a double total price, a
 * checked flag and the list of ChildFee lines.
 */
package cn.zalrolix.toc.module.expenses.bean.group;

import cn.zalrolix.lib.callback.JTextSerializable;
import cn.zalrolix.lib.utils.JStringUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupMonth implements JTextSerializable {

    private String month;
    private double price;
    private boolean checked;
    private List<ChildFee> items;

    public String getMonth() {
        return JStringUtil.getString(month);
    }

    public GroupMonth setMonth(String month) {
        this.month = month;
        return this;
    }

    public double getPrice() {
        return price;
    }

    public GroupMonth setPrice(double price) {
        this.price = price;
        return this;
    }

    /**
     * Named getChecked rather than isChecked, so bean tools see a property called "checked"
     * through this getter.
     */
    public boolean getChecked() {
        return this.checked;
    }

    public GroupMonth setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    /**
     * Creates the list on first access, so callers can add to the returned list straight away.
     * Once created, the list is shared with this object.
     */
    public List<ChildFee> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public GroupMonth setItems(List<ChildFee> items) {
        this.items = items;
        return this;
    }

    @Override
    public String getString() {
        return "";
    }
}
