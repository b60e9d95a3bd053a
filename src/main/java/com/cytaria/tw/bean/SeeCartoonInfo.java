package com.cytaria.tw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One chapter to read: the chapter now shown (its name and page image paths) and the ids of the
 * next and previous chapters. An empty id means there is no such chapter.
 */
public class SeeCartoonInfo implements Serializable {

    /**
     * next and prev are null when their keys are absent. Check for null before getId, then treat
     * an empty id as no chapter.
     */
    private NowBean now;
    private NextBean next;
    private PrevBean prev;

    public NowBean getNow() {
        return now;
    }

    public NextBean getNext() {
        return next;
    }

    public PrevBean getPrev() {
        return prev;
    }

    public static class NowBean implements Serializable {
        private String chapterName;
        /**
         * One entry per page image. It is null if the key is missing, so check before use.
         */
        private List<String> bodys;

        public String getChapterName() {
            return chapterName;
        }

        public List<String> getBodys() {
            return bodys;
        }
    }

    public static class NextBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }

    public static class PrevBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }
}
