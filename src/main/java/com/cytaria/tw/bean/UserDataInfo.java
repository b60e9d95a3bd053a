/*
 * User profile with id, name, phone, gold balance, VIP flag, VIP expiry, plan name and auto-buy
 * flag. The flags arrive as 0 or 1 ints, not booleans. The expiry is a long because millisecond
 * timestamps exceed int range.
 */
package com.cytaria.tw.bean;

/**
 * 用户信息 (获取用户信息接口的result)
 */
public class UserDataInfo {

    private String userId;
    private String userName;
    private String phone;
    /**
     * 金币余额
     */
    private int integral;
    /**
     * 是否VIP 0:否 1:是
     */
    private int isVip;
    /**
     * VIP到期时间, 毫秒
     */
    private long vipDueTime;
    /**
     * 当前VIP套餐名
     */
    private String vipName;
    /**
     * 自动购买章节 0:不自动 1:自动
     */
    private int autoBuy;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public int getIntegral() {
        return integral;
    }

    public int getIsVip() {
        return isVip;
    }

    public long getVipDueTime() {
        return vipDueTime;
    }

    public String getVipName() {
        return vipName;
    }

    public int getAutoBuy() {
        return autoBuy;
    }
}
