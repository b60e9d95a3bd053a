/*
 * Parameters for starting a WeChat app payment, read from the order-creation response.
 */
package com.cytaria.tw.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信APP支付的签名参数 (创建订单接口的result)
 */
public class WxRequestData {

    /**
     * 与注册微信API用的是同一个appId
     */
    @SerializedName("appId")
    private String appid;
    /**
     * Only appid is renamed. This field and the four after it must match their JSON keys exactly
     * as written, in all lower case.
     */
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
