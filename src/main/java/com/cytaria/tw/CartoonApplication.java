/*
 * Stores the application instance in the static gContext for app-wide access, then initializes the
 * OkGo network client with it.
 */
package com.cytaria.tw;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.OkGo;

/**
 * 应用入口: 保存全局Context, 初始化网络请求
 */
public class CartoonApplication extends Application {

    public static Context gContext;

    @Override
    public void onCreate() {
        super.onCreate();
        gContext = this;
        OkGo.getInstance().init(this);
    }
}
