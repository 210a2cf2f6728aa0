/*
 * Describes one home-page module with an icon resource, a title and an integer id, built through
 * chained setters; the title is the text it exposes as JTextSerializable.
 */
package cn.zalrolix.toc.module.home.bean;

import cn.zalrolix.lib.callback.JTextSerializable;
import cn.zalrolix.lib.utils.JAndroidUtil;

public class HomeModule implements JTextSerializable {

    private int icon;
    private String title;
    private int id;

    public int getIcon() {
        // An icon of 0 means none was set, so the app icon from JAndroidUtil is stored in the
        // field and returned from then on.
        if (this.icon == 0) {
            this.icon = JAndroidUtil.getAppIcon();
        }
        return icon;
    }

    public HomeModule setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public HomeModule setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getId() {
        return id;
    }

    public HomeModule setId(int id) {
        this.id = id;
        return this;
    }

    @Override
    public String getString() {
        return this.title;
    }
}
