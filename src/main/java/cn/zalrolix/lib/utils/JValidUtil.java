/*
 * Regex format checks; each returns false for null and otherwise requires a full match.
 */
package cn.zalrolix.lib.utils;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class JValidUtil {
    /**
     * 11 digits starting with 1, second digit 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Checks only the shape, 17 digits plus a digit or X; no checksum.
     */
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");

    public static boolean isMobileNumberValid(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isEmailValid(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * 18位身份证号码
     */
    public static boolean isID(String id) {
        return id != null && ID_CARD.matcher(id).matches();
    }
}
