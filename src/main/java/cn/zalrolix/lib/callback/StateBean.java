/*
 * Holds a status label with its text colour and drawable icon, and serves the label as its display
 * string, so a status can go wherever a JTextSerializable is accepted. Setters return the same
 * instance so calls can be chained.
 */
package cn.zalrolix.lib.callback;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

/**
 * state state的一些标识
 * textColor text颜色
 * icon icon
 */
public class StateBean implements JTextSerializable {

    /**
     * state的一些标识
     */
    private String text;
    /**
     * text颜色
     */
    @ColorInt
    private int textColor;
    /**
     * icon
     */
    @DrawableRes
    private int icon;

    /**
     * Defaults to an empty label and zero for both colour and icon.
     */
    public StateBean() {
        this.text = "";
        this.icon = 0;
        this.textColor = 0;
    }

    public StateBean(String text, int textColor, @DrawableRes int icon) {
        this.text = text;
        this.textColor = textColor;
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public StateBean setText(String text) {
        this.text = text;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public StateBean setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public int getIcon() {
        return icon;
    }

    public StateBean setIcon(@DrawableRes int icon) {
        this.icon = icon;
        return this;
    }

    /**
     * The display string is the label itself.
     */
    @Override
    public String getString() {
        return getText();
    }
}
