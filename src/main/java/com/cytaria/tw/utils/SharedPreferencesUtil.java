/*
 * Lazily created singleton for app settings, stored in a separate preferences file from the
 * SPUtils data.
 */
package com.cytaria.tw.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytaria.tw.CartoonApplication;

/**
 * 应用设置(首次启动、自动购买等)的存取
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "cartoon_setting";
    private static SharedPreferencesUtil instance;

    /**
     * synchronized so that concurrent first calls still create just one instance.
     */
    public static synchronized SharedPreferencesUtil getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesUtil();
        }
        return instance;
    }

    /**
     * The file is resolved through the application context on each call, so the instance holds no
     * state.
     */
    private SharedPreferences sp() {
        return CartoonApplication.gContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void saveInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }
}
