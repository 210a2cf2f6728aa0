/*
 * Shrinks images in two steps: decoding with a power-of-two sample size so the longer side fits
 * 1280, then re-encoding as JPEG at falling quality until it fits 300 KB or quality reaches 10.
 */
package cn.zalrolix.lib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class JBitmapUtil {
    /** 解码后的最大边长 */
    private static final int MAX_SIDE = 1280;
    /** 压缩后文件大小上限 */
    private static final int MAX_BYTES = 300 * 1024;

    /**
     * 按采样率解码图片，边长不超过1280
     */
    public static Bitmap compressImageFromFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // E.g. a 4000x3000 image: 4000 and 2000 exceed 1280, 1000 does not, so sample is 4 and the
        // decoded bitmap is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 以JPEG写入文件，质量逐步降低直到不超过300KB
     */
    public static void compressBmpToFile(Bitmap bitmap, File file) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps 90, 80, ... down to 10; if the result at 10 still exceeds the limit it is
        // written anyway.
        while (out.size() > MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        JFileUtil.createOrExistsDir(file.getParentFile());
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        } catch (IOException e) {
            // A write failure is logged, not thrown, so callers can't tell it from success.
            cn.zalrolix.lib.log.JLogUtil.writeLogE(e);
        }
    }
}
