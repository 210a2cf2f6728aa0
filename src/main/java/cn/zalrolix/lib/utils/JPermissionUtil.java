/*
 * Checks whether this app holds particular permissions by asking the PackageManager about the
 * app's own package; each public method checks one manifest permission.
 */
package cn.zalrolix.lib.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class JPermissionUtil {
    public static boolean hasRecordAudio(Context context) {
        return hasPermission(context, Manifest.permission.RECORD_AUDIO);
    }

    public static boolean hasCamera(Context context) {
        return hasPermission(context, Manifest.permission.CAMERA);
    }

    private static boolean hasPermission(Context context, String permission) {
        // Any result other than PERMISSION_GRANTED yields false.
        if (context.getPackageManager().checkPermission(permission, context.getPackageName()) != PackageManager.PERMISSION_GRANTED)
            return false;

        return true;
    }

    public static boolean hasWriteExternalStorage(Context context) {
        return hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
