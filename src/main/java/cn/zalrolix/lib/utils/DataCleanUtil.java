/*
 * Deletes each entry of the app's cache directory through JFileUtil.deleteDir, keeping the
 * directory itself; a null listing deletes nothing.
 */
package cn.zalrolix.lib.utils;

import android.content.Context;

/**
 * 缓存清理
 */
public class DataCleanUtil {

    /**
     * 清除本应用内部缓存(/data/data/包名/cache)中的文件
     */
    public static void cleanInternalCache(Context context) {
        java.io.File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (java.io.File file : files) {
                JFileUtil.deleteDir(file.getPath());
            }
        }
    }
}
