package com.cytaria.tw.bean;

import java.io.Serializable;

/**
 * One reading-history entry: the book, the chapter last read (id and name), when it was read
 * (epoch milliseconds) and the book's cover path.
 */
public class HistoryInfo implements Serializable {

    private String bookId;
    /**
     * The chapter to resume from. readChapterName is its display name.
     */
    private String chapterId;
    private String bookName;
    private String readChapterName;
    /**
     * A long because current epoch milliseconds (about 1.7e12) far exceed the int maximum of
     * 2,147,483,647.
     */
    private long readTime;
    private String coverImg;

    public String getBookId() {
        return bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getReadChapterName() {
        return readChapterName;
    }

    public long getReadTime() {
        return readTime;
    }

    public String getCoverImg() {
        return coverImg;
    }
}
