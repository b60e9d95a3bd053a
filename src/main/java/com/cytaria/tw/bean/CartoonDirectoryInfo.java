/*
 * A Serializable bean describing one chapter of a book: ids that tie it to its book, a name, a
 * cover, an order and a creation time, plus three Object-typed fields. Getters and setters store
 * and return values unchanged, and no field is checked or filled in.
 */
package com.cytaria.tw.bean;

import java.io.Serializable;

public class CartoonDirectoryInfo implements Serializable {
    /**
     * bodyImgs, bodys and buyGold are declared Object, so any value type can be stored, and a
     * reader must check the real type before casting.
     */
    private Object bodyImgs;
    private Object bodys;
    private String bookId;
    private Object buyGold;
    private String chapterCover;
    private String chapterId;
    private String chapterName;
    /**
     * Defaults to 0 when never set; nothing here sorts or validates the order.
     */
    private int chapterOrder;
    /**
     * A long that defaults to 0; its unit is not fixed by this class.
     */
    private long createTime;
    /**
     * Kept separately from chapterId; the bean never compares or links the two.
     */
    private String id;
    /**
     * Held as an int rather than a boolean, so any integer can appear; nothing here limits it to 0
     * or 1.
     */
    private int isvip;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterCover() {
        return chapterCover;
    }

    public void setChapterCover(String chapterCover) {
        this.chapterCover = chapterCover;
    }

    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public int getChapterOrder() {
        return chapterOrder;
    }

    public void setChapterOrder(int chapterOrder) {
        this.chapterOrder = chapterOrder;
    }

    public Object getBuyGold() {
        return buyGold;
    }

    public void setBuyGold(Object buyGold) {
        this.buyGold = buyGold;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public Object getBodys() {
        return bodys;
    }

    public void setBodys(Object bodys) {
        this.bodys = bodys;
    }

    public Object getBodyImgs() {
        return bodyImgs;
    }

    public void setBodyImgs(Object bodyImgs) {
        this.bodyImgs = bodyImgs;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
