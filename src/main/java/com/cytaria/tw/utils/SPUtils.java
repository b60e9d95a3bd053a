/*
 * Static access to one private preferences file, opened through CartoonApplication.gContext, which
 * must be set before any call. Getters return "", 0 or 0L when a key is absent. Writers use apply,
 * so the call returns before the disk write, while later reads in this process already see the new
 * value.
 */
package com.cytaria.tw.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytaria.tw.CartoonApplication;

/**
 * 用户数据与接口缓存的SharedPreferences存取
 */
public class SPUtils {

    private static final String FILE_NAME = "cartoon_data";

    /**
     * The file is looked up on every call; this class holds no state of its own.
     */
    private static SharedPreferences sp() {
        return CartoonApplication.gContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static long getLong(String key) {
        return sp().getLong(key, 0L);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    /**
     * 登录失效: 清除保存的用户凭证
     */
    public static void unLogin(Context context) {
        // Removes only these four credential keys; other values such as mUserName and the VIP data
        // stay stored.
        sp().edit().remove("userId").remove("userToken").remove("phone").remove("deviceToken").apply();
    }
}
