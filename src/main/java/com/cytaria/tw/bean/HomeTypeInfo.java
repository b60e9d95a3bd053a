/*
 * One home recommendation slot, with its name, its type id and the books in it. Each book is a
 * ListBean holding an id, a name, tag text and a cover path.
 */
package com.cytaria.tw.bean;

import java.util.List;

/**
 * 首页推荐位 (6002 的 result 数组元素): 推荐位名称、类型ID和其中的漫画
 */
public class HomeTypeInfo {
    private String name;
    private String typeId;
    /**
     * This field is left null when the JSON has no list field, not set to an empty list.
     */
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public String getTypeId() {
        return typeId;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String bookName;
        /**
         * JSON 对象文本, 如 {"1":"热血","2":"冒险"}
         */
        private String tags;
        private String coverImg;

        public String getId() {
            return id;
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
}
