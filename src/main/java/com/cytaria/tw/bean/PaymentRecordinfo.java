/*
 * One payment record: a type label, the order number, the pay time as text, and the amount in fen,
 * so totalFee 1999 means 19.99 yuan.
 */
package com.cytaria.tw.bean;

/**
 * 支付记录
 */
public class PaymentRecordinfo {

    private String typeCn;
    private String orderNum;
    private String payTime;
    /**
     * 金额, 分
     */
    private int totalFee;

    public String getTypeCn() {
        return typeCn;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getTotalFee() {
        return totalFee;
    }
}
