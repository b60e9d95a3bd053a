/*
 * Holds app-wide constants: keys for stored settings, request codes, error tags, and static
 * strings such as customer-service contacts and cached JSON. Those strings are not final and can
 * be reassigned while the app runs.
 */
package com.cytaria.tw.utils;

import java.util.HashMap;

/***
 * 常量
 *
 * **/
public class Constants {
    public static final String Error_OkGo = "Error_OkGo";
    public static final String Error_OkGo_No_Network = "Error_OkGo_Type_No_NewWork";
    public static final int CHECK_SD_CARD = 1001012;
    public static String PublicDownApkPath = "";
    public static final String CHANNEL = "UMENG_CHANNEL";
    /**
     * The reference is final, but the map's entries can still be added, changed or removed.
     */
    public static final HashMap<String, String> hashMap_url = new HashMap<>();
    public static final String isFistLoad = "isFistLoad";
    public static final String SecurityCenterType = "SecurityCenterType";
    /* 当前是否开启自动购漫 */
    public static final String SetAutomaticPurchase = "SetAutomaticPurchase";
    public static final String GESTURE_PWD_KEY = "gesture_pwd_key";
    public static final int INSTALL_APK_REQUESTCODE = 1001011;
    /*安装未知来源*/
    public static final int GET_UNKNOWN_APP_SOURCES = 10000;
    /* 客服QQ */
    public static String QQ = "";
    /* 客服微信 */
    public static String WECHAT = "";
    /* 客服电话 */
    public static String PHONE = "";
    /* 客服其它 */
    public static String OTHER = "";
    /* 首页轮播数据的  json */
    public static String MAIN_Banner_JSON = "";
    /* 首页模块二级列表数据的  json */
    public static String MAIN_HomeCartoonType_JSON = "";

    /* 漫画列表地址的头字段 */
    public static String CartoonBaseUrlHead = "";
    /* app配置信息*/
    public static String APPConfiguration = "";



}
