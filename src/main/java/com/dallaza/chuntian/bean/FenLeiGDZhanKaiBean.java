/*
 * One page of a category's books on the 更多 screen. A null data list, not an empty one, marks the
 * end, so a pager must check for null before reading it.
 */
package com.dallaza.chuntian.bean;

import java.util.List;

/**
 * One page of a category's books (全部/免费/付费); data is null past the last page.
 */
public class FenLeiGDZhanKaiBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The field names (book_id, name, desc, keyword) differ from the other book beans, so each
         * needs its own binding.
         */
        private int book_id;
        private String name;
        private String author;
        private String desc;
        private String keyword;
        private String pic;

        public int getBook_id() {
            return book_id;
        }

        public String getName() {
            return name;
        }

        public String getAuthor() {
            return author;
        }

        public String getDesc() {
            return desc;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getPic() {
            return pic;
        }
    }
}
