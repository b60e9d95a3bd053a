/*
 * Builds a stable device key by hashing ANDROID_ID together with several Build fields using SHA-1.
 * It returns 40 uppercase hex characters, or "" after logging if anything throws.
 */
package com.cytaria.tw.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 设备唯一标识: ANDROID_ID与设备信息的SHA-1, 40位大写十六进制
 */
public class PhoneInfoUtils {

    public static String getDeviceIdUtil(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // If ANDROID_ID is null, the concatenation puts the text "null" at the start instead
            // of failing.
            String raw = androidId + Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(raw.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // SHA-1 gives 20 bytes, and each becomes two uppercase hex digits, so the result
                // is 40 characters.
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtils.e("getDeviceIdUtil " + e);
            return "";
        }
    }
}
