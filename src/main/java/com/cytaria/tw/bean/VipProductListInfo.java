/*
 * Holds two product shapes for the recharge page, gold packages and VIP plans, as nested types.
 * The outer class has no fields of its own. Each product carries price and zfbPrice as separate
 * int amounts, plus the flags openWx, openZfb and openWxSdk, which are read through is-getters.
 * Boolean flags that are absent in the JSON stay false.
 */
package com.cytaria.tw.bean;

/**
 * 充值套餐列表: 金币套餐和VIP套餐, 价格单位为分
 */
public class VipProductListInfo {

    /**
     * A gold-coin package: the gold amount, the extra givingGold, both prices and the three open
     * flags.
     */
    public static class GoldBean {
        private String id;
        private int price;
        private int zfbPrice;
        private int gold;
        private int givingGold;
        private boolean openWx;
        private boolean openZfb;
        private boolean openWxSdk;

        public String getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public int getZfbPrice() {
            return zfbPrice;
        }

        public int getGold() {
            return gold;
        }

        public int getGivingGold() {
            return givingGold;
        }

        public boolean isOpenWx() {
            return openWx;
        }

        public boolean isOpenZfb() {
            return openZfb;
        }

        public boolean isOpenWxSdk() {
            return openWxSdk;
        }
    }

    /**
     * A VIP plan: its name, a note, both prices, the recommend flag and the same three open flags
     * as GoldBean.
     */
    public static class VipBean {
        private String id;
        private String name;
        private String note;
        private int price;
        private int zfbPrice;
        /**
         * 是否推荐 0:否 1:是
         */
        private int isRecommend;
        private boolean openWx;
        private boolean openZfb;
        private boolean openWxSdk;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNote() {
            return note;
        }

        public int getPrice() {
            return price;
        }

        public int getZfbPrice() {
            return zfbPrice;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public boolean isOpenWx() {
            return openWx;
        }

        public boolean isOpenZfb() {
            return openZfb;
        }

        public boolean isOpenWxSdk() {
            return openWxSdk;
        }
    }
}
