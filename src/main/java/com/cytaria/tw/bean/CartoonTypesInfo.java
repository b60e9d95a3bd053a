/*
 * One category entry with its id and display name, read from JSON.
 */
package com.cytaria.tw.bean;

/**
 * 漫画分类 (2001 的 result 数组元素)
 */
public class CartoonTypesInfo {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
