/*
 * Treats the user as logged in when a non-empty userId is stored.
 */
package com.cytaria.tw.utils;

/**
 * 判断用户是否登录工具类
 */
public class LoginUtil {


    public static boolean isLogin(){
        String userId = SPUtils.getString("userId");
        return !StringUtils.isNullOrEmpty(userId);
    }
}
