/*
 * Immutable data for one banner page plus a mutable attached object; AdPlayBanner loads picUrl and
 * shows defaultPic as the placeholder and error image.
 */
package cn.zalrolix.lib.widget.banner;

/**
 * 轮播页：标题、图片地址、ID、顺序、默认图片，以及附带的对象
 */
public class AdPageInfo {
    private final String title;
    private final String picUrl;
    private final String id;
    private final int order;
    private final int defaultPic;
    /**
     * The only field that can change after construction.
     */
    private Object object;

    public AdPageInfo(String title, String picUrl, String id, int order, int defaultPic) {
        this.title = title;
        this.picUrl = picUrl;
        this.id = id;
        this.order = order;
        this.defaultPic = defaultPic;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public int getDefaultPic() {
        return defaultPic;
    }

    public Object getObject() {
        return object;
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public AdPageInfo setObject(Object object) {
        this.object = object;
        return this;
    }
}
