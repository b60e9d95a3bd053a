/*
 * Credentials returned by login or registration: the user id, session token, phone and device
 * token. The class is Serializable so it can travel as an Intent or Bundle extra.
 */
package com.cytaria.tw.bean;

import java.io.Serializable;

/**
 * 登录/注册返回的用户凭证
 */
public class UserInfo implements Serializable {

    private String userId;
    private String userToken;
    private String phone;
    private String deviceToken;

    public String getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getPhone() {
        return phone;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
