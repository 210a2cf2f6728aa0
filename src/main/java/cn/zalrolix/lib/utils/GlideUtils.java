/*
 * Loads a URL into an ImageView with Glide, cropping it to the view and rounding its corners.
 */
package cn.zalrolix.lib.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide加载图片
 */
public class GlideUtils {

    /**
     * 居中裁剪并切圆角
     *
     * @param placeholder 加载中和失败时的图片
     * @param radius      圆角半径(px)
     */
    public static void loadRoundCircleImage(Context context, String url, int placeholder, ImageView imageView, int radius) {
        // The transforms run in order, so the corners are rounded on the already center-cropped
        // image; the same placeholder shows while loading and on error.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder)
                        .transforms(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }
}
