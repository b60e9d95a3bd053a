/*
 * Static helpers that read app and device details: a manifest meta-data value, the version name,
 * the wlan0 hardware address and the IMEI. Each returns an empty string when its lookup fails
 * instead of passing an exception on.
 */
package com.cytaria.tw.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 应用与设备信息
 */
public class AppUtils {

    /**
     * 读取AndroidManifest中application的meta-data
     */
    public static String getMetaValue(String key, Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // A key missing from the meta-data gives String.valueOf(null), which is the text
                // "null", not "". StringUtils.isNullOrEmpty treats that text as empty.
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("getMetaValue " + e);
        }
        return "";
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * wlan0的MAC地址, 取不到时为空串
     */
    public static String getMacFromHardware() {
        try {
            // Only the interface named wlan0 is used; if there is none, the loop ends and "" is
            // returned.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Each byte becomes two uppercase hex digits and a colon, so six bytes give 18
                    // characters before the last colon is removed.
                    sb.append(String.format("%02X:", b));
                }
                if (sb.length() > 0) {
                    // Removes the trailing colon, leaving 17 characters for a six-byte address
                    // such as AA:BB:CC:DD:EE:FF.
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            }
        } catch (Exception e) {
            LogUtils.e("getMacFromHardware " + e);
        }
        return "";
    }

    /**
     * IMEI, 无权限或系统不再提供时为空串
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId throws without the phone-state permission; the catch turns that into "".
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }
}
