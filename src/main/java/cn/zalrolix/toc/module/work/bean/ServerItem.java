/*
 * Describes one service entry: a name (also returned by getString), a URL, an icon font string and
 * its color. Each setter returns the object so calls can be chained.
 */
package cn.zalrolix.toc.module.work.bean;

import cn.zalrolix.lib.callback.JTextSerializable;
import cn.zalrolix.lib.utils.JAndroidUtil;
import cn.zalrolix.toc.R;

public class ServerItem implements JTextSerializable {
    private String name; //服务名
    private String url; //地址
    private String iconFont; //字体
    private int iconFontColor; //字体颜色

    public String getName() {
        return name;
    }

    public ServerItem setName(String name) {
        this.name = name;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public ServerItem setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getIconFont() {
        return iconFont;
    }

    public ServerItem setIconFont(String iconFont) {
        this.iconFont = iconFont;
        // Also resets the icon color to colorPrimary, so setIconFontColor must be called after
        // setIconFont or its value is overwritten.
        this.iconFontColor = JAndroidUtil.getRColor(R.color.colorPrimary);
        return this;
    }

    public int getIconFontColor() {
        return iconFontColor;
    }

    public ServerItem setIconFontColor(int iconFontColor) {
        this.iconFontColor = iconFontColor;
        return this;
    }

    @Override
    public String getString() {
        return name;
    }
}
