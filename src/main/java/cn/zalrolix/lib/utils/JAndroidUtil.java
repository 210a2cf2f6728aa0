/*
 * Static system helpers; all except installAPK and getWidthPixels read the global Context from
 * JApplication, so they need its onCreate to have run.
 */
package cn.zalrolix.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;

import cn.zalrolix.lib.JApplication;

import java.io.File;

/**
 * 系统相关工具
 */
public class JAndroidUtil {

    /**
     * 网络是否可用
     */
    public static boolean networkIsAvailable() {
        ConnectivityManager cm = (ConnectivityManager) JApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both report false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 交给系统安装器安装APK
     */
    public static void installAPK(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity context start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static int getRColor(int colorId) {
        return ContextCompat.getColor(JApplication.getContext(), colorId);
    }

    public static String getVersionName() {
        Context context = JApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name yields an empty string instead of an exception.
            return "";
        }
    }

    /**
     * 应用图标资源ID
     */
    public static int getAppIcon() {
        return JApplication.getContext().getApplicationInfo().icon;
    }

    public static int getWidthPixels(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Uses the default display's metrics, so the width is in pixels for the current
        // orientation.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
