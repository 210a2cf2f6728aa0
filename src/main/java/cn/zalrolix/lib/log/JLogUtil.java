/*
 * Writes info and error messages to the Android log under one tag, or plain text to standard
 * output; String.valueOf turns a null message into the text null.
 */
package cn.zalrolix.lib.log;

import android.util.Log;

/**
 * 日志工具
 */
public class JLogUtil {
    private static final String TAG = "JLog";

    public static void writeLog(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void writeLogE(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void writeLogE(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void writeLogEForConsole(String msg) {
        System.out.println(msg);
    }
}
