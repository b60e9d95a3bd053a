/*
 * Returns the MD5 digest of the string's UTF-8 bytes as 32 lowercase hex characters.
 */
package com.cytaria.tw.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要, 32位小写十六进制
 */
public class MD5Utils {

    public static String getMd5Value(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff formats each byte as unsigned; 16 bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this checked exception is wrapped as
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
