/*
 * Static helpers that build Alipay app-payment request strings from an AliPay bean.
 * buildOrderParamMap gathers the seven request parameters. buildOrderParam joins them URL-encoded
 * in map iteration order. getSign joins the same kind of map sorted and unencoded, signs that text
 * through SignUtils, and returns a URL-encoded "sign=..." pair. getOutTradeNo makes a 15-character
 * order number from the clock and a random int.
 */
package cn.zalrolix.toc.module.expenses.util;

import cn.zalrolix.toc.module.expenses.bean.AliPay;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class PayUtil {

    public static Map<String, String> buildOrderParamMap(AliPay params) {
        // The capacity of 7 matches the seven entries added below. biz_content is stored as the
        // JSON text of the bean's getBiz_content() value.
        Map<String, String> paramsMap = new HashMap<>(7);
        paramsMap.put("app_id", params.getApp_id());
        paramsMap.put("biz_content", params.getBiz_content().toJSONString());
        paramsMap.put("charset", params.getCharset());
        paramsMap.put("method", params.getMethod());
        paramsMap.put("sign_type", params.getSign_type());
        paramsMap.put("timestamp", params.getTimestamp());
        paramsMap.put("version", params.getVersion());
        return paramsMap;
    }

    /**
     * Joins pairs with "&" and writes the last pair outside the loop so there is no trailing
     * separator. The map must have at least one entry, because an empty map makes keys.get(-1)
     * throw. Order follows the map's keySet and is not sorted.
     */
    public static String buildOrderParam(Map<String, String> map) {
        List<String> keys = new ArrayList<>(map.keySet());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            String value = map.get(key);
            sb.append(buildKeyValue(key, value, true));
            sb.append("&");
        }
        String tailKey = keys.get(keys.size() - 1);
        String tailValue = map.get(tailKey);
        sb.append(buildKeyValue(tailKey, tailValue, true));
        return sb.toString();
    }

    /**
     * With isEncode set, the value is form-encoded in UTF-8, so "a b&c" becomes "a+b%26c". If the
     * charset is rejected, the raw value is appended instead.
     */
    private static String buildKeyValue(String key, String value, boolean isEncode) {
        StringBuilder sb = new StringBuilder();
        sb.append(key);
        sb.append("=");
        if (isEncode) {
            try {
                sb.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                sb.append(value);
            }
        } else {
            sb.append(value);
        }
        return sb.toString();
    }

    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        // Keys are sorted lexically before joining and values are not encoded, so {b=2, a=1} is
        // signed as "a=1&b=2". The map must be non-empty for the same reason as in
        // buildOrderParam.
        List<String> keys = new ArrayList<>(map.keySet());
        // key排序
        Collections.sort(keys);
        StringBuilder authInfoBuilder = new StringBuilder();
        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            String value = map.get(key);
            authInfoBuilder.append(buildKeyValue(key, value, false));
            authInfoBuilder.append("&");
        }
        String tailKey = keys.get(keys.size() - 1);
        String tailValue = map.get(tailKey);
        authInfoBuilder.append(buildKeyValue(tailKey, tailValue, false));
        // The rsa2 flag is passed through unchanged to SignUtils.sign together with the key.
        String oriSign = SignUtils.sign(authInfoBuilder.toString(), rsaKey, rsa2);
        String encodedSign = "";
        try {
            // The signature is URL-encoded so it can be appended to the encoded order string. If
            // encoding throws, the method returns just "sign=".
            encodedSign = URLEncoder.encode(oriSign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "sign=" + encodedSign;
    }

    public static String getOutTradeNo() {
        // Produces a 10-character MMddHHmmss prefix in the default locale.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);
        Random r = new Random();
        // Random.nextInt may be negative, so a "-" can follow the prefix. The substring needs at
        // least 5 more characters. For example, nextInt returning 42 gives a 12-character string,
        // and substring(0, 15) then throws StringIndexOutOfBoundsException.
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }

}
