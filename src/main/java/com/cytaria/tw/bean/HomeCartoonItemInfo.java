/*
 * One book in a list: its id, name, cover path, tags as JSON object text, the latest-update label,
 * a numeric popularity value and a synopsis. There are only getters, so the values are filled by
 * reflection-based parsing such as Gson.
 */
package com.cytaria.tw.bean;

/**
 * 漫画列表项: 首页更多(6003)、最近更新/热门(2002)、搜索(2015)和猜你喜欢
 */
public class HomeCartoonItemInfo {
    private String id;
    private String bookName;
    private String coverImg;
    /**
     * JSON 对象文本, 如 {"1":"热血","2":"冒险"}
     */
    private String tags;
    private String updateTo;
    /**
     * 人气值
     */
    private long sentiment;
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

    public long getSentiment() {
        return sentiment;
    }

    public String getSynopsis() {
        return synopsis;
    }
}
