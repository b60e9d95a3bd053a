package com.cytaria.tw.bean;

import java.io.Serializable;

/**
 * Details of one book: synopsis, counts, name, type id, tags (a JSON object string) and the wide
 * cover path, relative to the image base address.
 */
public class CartoonDetailsInfo implements Serializable {

    private String synopsis;
    private int comments;
    private int giveLike;
    private String bookName;
    /**
     * typeId is a String even when it holds digits, so compare it with equals.
     */
    private String typeId;
    private String tags;
    /**
     * Serializable so it can travel in a Bundle. Every field is a String or an int, so none blocks
     * serialization.
     */
    private String coverCrossImg;

    public String getSynopsis() {
        return synopsis;
    }

    public int getComments() {
        return comments;
    }

    public int getGiveLike() {
        return giveLike;
    }

    public String getBookName() {
        return bookName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTags() {
        return tags;
    }

    public String getCoverCrossImg() {
        return coverCrossImg;
    }
}
