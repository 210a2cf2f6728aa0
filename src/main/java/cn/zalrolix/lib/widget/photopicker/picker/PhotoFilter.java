/*
 * Holds serializable criteria that travel through the intent to the picker. Defaults accept
 * everything: GIFs are shown and the minimum size is 0 bytes.
 */
package cn.zalrolix.lib.widget.photopicker.picker;

import java.io.Serializable;

/**
 * 图片选择的过滤条件
 */
public class PhotoFilter implements Serializable {
    private boolean showGif = true;
    private int minSize;

    public static PhotoFilter build() {
        return new PhotoFilter();
    }

    public PhotoFilter showGif(boolean showGif) {
        this.showGif = showGif;
        return this;
    }

    /**
     * @param minSize 文件最小字节数，更小的图片不列出
     */
    public PhotoFilter minSize(int minSize) {
        this.minSize = minSize;
        return this;
    }

    public boolean accept(String path, long size) {
        // The GIF check ignores case: with showGif false, both a.gif and A.GIF are rejected
        // whatever their size.
        return size >= minSize && (showGif || !path.toLowerCase().endsWith(".gif"));
    }
}
