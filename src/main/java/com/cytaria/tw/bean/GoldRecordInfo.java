/*
 * One gold-coin ledger entry: a note, the balance after the change, the signed change amount, and
 * the creation time kept as a string.
 */
package com.cytaria.tw.bean;

/**
 * 金币流水
 */
public class GoldRecordInfo {

    private String note;
    /**
     * 剩余金币
     */
    private int residue;
    /**
     * 创建时间, 毫秒
     */
    private String createTime;
    /**
     * 变动金币, 正数为收入, 负数为消费
     */
    private int goldNum;

    public String getNote() {
        return note;
    }

    public int getResidue() {
        return residue;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getGoldNum() {
        return goldNum;
    }
}
