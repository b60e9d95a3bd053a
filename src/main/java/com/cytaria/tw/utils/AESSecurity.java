/*
 * Encrypts a string with AES/ECB/PKCS5Padding, using the UTF-8 bytes of key as the raw key, and
 * returns the cipher bytes as Base64 text with no line breaks. When any step throws, it logs the
 * error and returns "".
 */
package com.cytaria.tw.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求数据的AES加密: AES/ECB/PKCS5Padding, 密钥为UTF-8字节, 密文以Base64(无换行)输出
 */
public class AESSecurity {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encrypt(String key, String content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The key's UTF-8 length must be 16, 24 or 32 bytes, or init throws and the method
            // returns "".
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.e("AESSecurity encrypt " + e);
            return "";
        }
    }
}
