/*
 * Price bands as id/label pairs, with the full fixed set built by getPriceList. getString,
 * required by JSingleCheck, returns the raw label.
 */
package cn.zalrolix.toc.module.room.bean;

import cn.zalrolix.lib.callback.JSingleCheck;
import cn.zalrolix.lib.utils.JStringUtil;

import java.util.ArrayList;
import java.util.List;

public class Price extends JSingleCheck {
    public Price() {
    }

    public Price(String id, String extent) {
        this.id = id;
        this.extent = extent;
    }

    @Override
    public String getString() {
        return extent;
    }

    /**
     * The fields are package-private, so same-package code reads raw values, while getId wraps id
     * in JStringUtil.getString and getExtent returns extent as stored.
     */
    String id;
    String extent;

    public String getId() {
        return JStringUtil.getString(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExtent() {
        return extent;
    }

    public void setExtent(String extent) {
        this.extent = extent;
    }

    /**
     * Builds a new list on every call, so callers may change it without affecting others. The nine
     * entries keep this order: the all-prices entry first with an empty id, then ids a to h for
     * ascending bands.
     */
    public static List<Price> getPriceList() {
        List<Price> list = new ArrayList<>();
        list.add(new Price("", "全部"));
        list.add(new Price("a", "1000以下"));
        list.add(new Price("b", "1000-1999"));
        list.add(new Price("c", "2000-2999"));
        list.add(new Price("d", "3000-3999"));
        list.add(new Price("e", "4000-4999"));
        list.add(new Price("f", "5000-5999"));
        list.add(new Price("g", "6000-6999"));
        list.add(new Price("h", "7000及以上"));
        return list;
    }

    /**
     * Prints the raw fields, not the getter forms.
     */
    @Override
    public String toString() {
        return "Price{" +
                "id='" + id + '\'' +
                ", extent='" + extent + '\'' +
                '}';
    }
}
