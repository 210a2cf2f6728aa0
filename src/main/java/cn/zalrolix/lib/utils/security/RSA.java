/*
 * Builds RSA keys from decimal modulus and exponent strings and encrypts or decrypts text with raw
 * RSA. Encryption returns uppercase hex padded to the modulus width; decryption parses that hex
 * back and strips any sign byte before the cipher.
 */
package cn.zalrolix.lib.utils.security;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * RSA加解密：由模数和指数生成密钥，密文为十六进制
 */
public class RSA {
    private static final String TRANSFORMATION = "RSA/ECB/NoPadding";

    public static RSAPublicKey getPublicKey(String modulus, String exponent) throws Exception {
        return (RSAPublicKey) KeyFactory.getInstance("RSA")
                .generatePublic(new RSAPublicKeySpec(new BigInteger(modulus), new BigInteger(exponent)));
    }

    public static RSAPrivateKey getPrivateKey(String modulus, String exponent) throws Exception {
        return (RSAPrivateKey) KeyFactory.getInstance("RSA")
                .generatePrivate(new RSAPrivateKeySpec(new BigInteger(modulus), new BigInteger(exponent)));
    }

    public static String encryptByPublicKey(String data, RSAPublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // The width is the modulus length in hex digits, rounded up: a 1024-bit key gives
        // (1024+3)/4 = 256 digits, keeping leading zeros.
        return String.format("%0" + (publicKey.getModulus().bitLength() + 3) / 4 + "X",
                new BigInteger(1, cipher.doFinal(data.getBytes("UTF-8"))));
    }

    public static String decryptByPrivateKey(String data, RSAPrivateKey privateKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // The hex parses as a positive number, matching the unsigned BigInteger used when
        // encrypting.
        byte[] raw = new BigInteger(data, 16).toByteArray();
        // toByteArray() puts a sign byte in front when the highest bit is set
        int offset = raw.length > (privateKey.getModulus().bitLength() + 7) / 8 ? 1 : 0;
        // With a 1024-bit key the limit is 128 bytes; a 129-byte array starts at offset 1 and
        // passes the last 128 bytes.
        byte[] plain = cipher.doFinal(raw, offset, raw.length - offset);
        return new String(plain, "UTF-8");
    }
}
