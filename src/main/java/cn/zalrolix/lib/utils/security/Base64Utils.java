/*
 * Encodes bytes to single-line Base64 with NO_WRAP; decoding with DEFAULT also accepts text
 * containing line breaks.
 */
package cn.zalrolix.lib.utils.security;

import android.util.Base64;

/**
 * Base64编码（不换行）
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }
}
