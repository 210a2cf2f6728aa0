/*
 * Holds one grid tile. It is either a real image (type 0) with its path and decoded bitmap, or an
 * add button whose bitmap is a bundled icon (type 1 camera, type 2 select). Local paths are
 * decoded as soon as they are set. URL paths are left undecoded so the adapter can fill in the
 * bitmap after downloading, and getBitmap substitutes a load-failed icon whenever no bitmap is
 * set.
 */
package cn.zalrolix.lib.widget.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.zalrolix.lib.JApplication;
import cn.zalrolix.lib.R;
import cn.zalrolix.lib.utils.JStringUtil;

public class CameraEditBean {

    private boolean edit = true;

    // 0:图片 1:拍照 2:选择图片
    private int type = 0;

    private String imgPath;

    private Bitmap bitmap;


    public CameraEditBean(int type) {
        setType(type);
    }

    public CameraEditBean(String imgPath) {
        this.type = 0;
        this.imgPath = imgPath;
        // 判断是否是网络地址
        if (JStringUtil.isURL(imgPath)) {
            return;
        }
        try {
            // decodeFile returns null rather than throwing when the file cannot be decoded, so
            // such failures reach getBitmap's fallback instead of this catch.
            bitmap = BitmapFactory.decodeFile(imgPath);
        } catch (Exception e) {
            bitmap = BitmapFactory.decodeResource(JApplication.getContext().getResources(),R.mipmap.icon_error);
        }
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        // Only types 1 and 2 load an icon; any other value keeps the current bitmap.
        if (type == 1) {
            bitmap = BitmapFactory.decodeResource(JApplication.getContext().getResources(), R.mipmap.icon_img_camera);
        } else if (type == 2) {
            bitmap = BitmapFactory.decodeResource(JApplication.getContext().getResources(), R.mipmap.icon_img_select);
        }
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
        try {
            bitmap = BitmapFactory.decodeFile(imgPath);
        } catch (Exception e) {
            bitmap = BitmapFactory.decodeResource(JApplication.getContext().getResources(),R.mipmap.ic_picture_loadfailed);
        }
    }

    public Bitmap getBitmap() {
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(JApplication.getContext().getResources(),R.mipmap.ic_picture_loadfailed);
        }
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }


}
