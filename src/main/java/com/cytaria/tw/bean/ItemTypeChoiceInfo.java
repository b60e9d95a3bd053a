/*
 * Book entry for the category page. It has the same fields as the home list item, except that
 * popularity arrives as ready-made display text in sentimentCn rather than as a number.
 */
package com.cytaria.tw.bean;

/**
 * 精选(分类)页漫画列表项 (2002 的 list 元素)
 */
public class ItemTypeChoiceInfo {
    private String id;
    private String bookName;
    private String coverImg;
    /**
     * JSON 对象文本, 如 {"1":"热血","2":"冒险"}
     */
    private String tags;
    private String updateTo;
    /**
     * 人气文字, 如 "12.8万人气"
     */
    private String sentimentCn;
    private String synopsis;

    public String getId() {
        return id;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getTags() {
        return tags;
    }

    public String getUpdateTo() {
        return updateTo;
    }

    public String getSentimentCn() {
        return sentimentCn;
    }

    public String getSynopsis() {
        return synopsis;
    }
}
