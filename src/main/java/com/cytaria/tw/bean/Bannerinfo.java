package com.cytaria.tw.bean;

/**
 * 首页轮播图 (6001 的 result 数组元素)
 * type 2: url 形如 bookId-xxx, 点击打开漫画详情
 */
public class Bannerinfo {
    private String imageUrl;
    private String name;
    private String url;
    /**
     * There are no setters, so every field comes only from reflective parsing. Field names must
     * match the keys.
     */
    private int type;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
