/*
 * Signs a text with an RSA private key given as Base64 PKCS8 bytes and returns the signature as
 * Base64, or an empty string on any failure.
 */
package cn.zalrolix.toc.module.expenses.util;

import android.util.Base64;

import cn.zalrolix.lib.log.JLogUtil;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 支付宝订单签名：用给定的PKCS8私钥做SHA256WithRSA(RSA2)或SHA1WithRSA签名，结果为Base64
 */
public class SignUtils {

    /**
     * @return 签名；私钥无效（如未配置）时为空字符串
     */
    public static String sign(String content, String privateKey, boolean rsa2) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 output on one line, with no line breaks inserted.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Every exception, from an unreadable key to an unknown algorithm, ends here, so
            // callers must treat an empty result as a failed signature.
            JLogUtil.writeLogE(e);
            return "";
        }
    }
}
