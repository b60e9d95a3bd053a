package com.cytaria.tw.bean;

import java.io.Serializable;

/**
 * One favourite in the bookshelf: the book, its tags (a JSON object string) and its cover path.
 */
public class ColloectInfo implements Serializable {

    /**
     * Serializable and made only of Strings, so it can be passed whole in an Intent extra.
     */
    private String bookId;
    private String bookName;
    private String tags;
    private String coverImg;

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getTags() {
        return tags;
    }

    public String getCoverImg() {
        return coverImg;
    }
}
