/*
 * Opens the dialer or a mail composer; start turns a missing handler app into a message through
 * JDialogUtil.showMsg.
 */
package cn.zalrolix.lib.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开系统应用：拨号、写邮件
 */
public class JIntentUtils {

    public static void openTel(Context context, String phone) {
        // ACTION_DIAL only fills the number into the dialer, so no call permission is needed.
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)), "未安装通话应用!");
    }

    public static void openEmail(Context context, String address, String subject, String text) {
        // ACTION_SENDTO with a mailto URI limits the choice to apps that handle mailto.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address))
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, text);
        start(context, intent, "未安装邮件应用!");
    }

    private static void start(Context context, Intent intent, String missing) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            JDialogUtil.showMsg(missing);
        }
    }
}
