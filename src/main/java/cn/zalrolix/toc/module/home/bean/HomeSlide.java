/*
 * Data holder for one home-page slide, with an id, a type and an image; its text form is the id,
 * which is null until setId is called.
 */
package cn.zalrolix.toc.module.home.bean;

import cn.zalrolix.lib.callback.JTextSerializable;

/**
 * 首页轮播图：类型1、2可打开详情
 */
public class HomeSlide implements JTextSerializable {
    private String Id;
    private int Type;
    private String Image;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    @Override
    public String getString() {
        return Id;
    }
}
