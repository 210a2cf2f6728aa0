/*
 * A fluent builder that collects picker options and launches PhotoPickerActivity for a result.
 * start packs the options as extras under the package-private keys that PhotoPickerActivity reads
 * back. Without builder calls the defaults are: no camera tile, an accept-all filter, 3 columns
 * and single selection.
 */
package cn.zalrolix.lib.widget.photopicker;

import android.app.Activity;
import android.content.Intent;

import cn.zalrolix.lib.widget.photopicker.picker.PhotoFilter;

/**
 * 图片选择：PhotoPicker.load()...start(activity, requestCode, enterAnim, exitAnim)，
 * 结果为RESULT_OK和"select_result"下的图片路径列表
 */
public class PhotoPicker {
    /**
     * The picker and the capture activity both return their ArrayList of file paths under this
     * key.
     */
    public static final String SELECT_RESULT = "select_result";
    static final String SHOW_CAMERA = "show_camera";
    static final String FILTER = "filter";
    static final String COLUMNS = "columns";
    static final String MAX = "max";

    private boolean showCamera;
    private PhotoFilter filter = PhotoFilter.build();
    private int columns = 3;
    private int max = 1;

    public static PhotoPicker load() {
        return new PhotoPicker();
    }

    public PhotoPicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public PhotoPicker filter(PhotoFilter filter) {
        this.filter = filter;
        return this;
    }

    public PhotoPicker gridColumns(int columns) {
        this.columns = columns;
        return this;
    }

    public PhotoPicker single() {
        max = 1;
        return this;
    }

    public PhotoPicker multi() {
        // Integer.MAX_VALUE leaves the selection count effectively unlimited, and any max above 1
        // makes the picker show its Done button.
        max = Integer.MAX_VALUE;
        return this;
    }

    public PhotoPicker maxPickSize(int max) {
        this.max = max;
        return this;
    }

    /**
     * @param enterAnim 进入动画，0为默认
     * @param exitAnim  退出动画，0为默认
     */
    public void start(Activity activity, int requestCode, int enterAnim, int exitAnim) {
        activity.startActivityForResult(new Intent(activity, PhotoPickerActivity.class)
                .putExtra(SHOW_CAMERA, showCamera)
                .putExtra(FILTER, filter)
                .putExtra(COLUMNS, columns)
                .putExtra(MAX, max), requestCode);
        // The transition is overridden only when at least one animation is nonzero, so passing 0
        // for both keeps the system default.
        if (enterAnim != 0 || exitAnim != 0) {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
