/*
 * One ranking as parsed: the books of one type code, in the order sent.
 */
package com.dallaza.chuntian.bean;

import java.util.List;

/** A ranking (getranking): the books of one type code in order. */
public class LianGengBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The id is a String here, unlike the int ids elsewhere, so code that needs an int has to
         * parse it.
         */
        private String bookid;
        private String title;
        private String author;
        private String pic;
        /**
         * details holds the intro text, and keyword the tags.
         */
        private String details;
        private String keyword;

        public String getBookid() {
            return bookid;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getPic() {
            return pic;
        }

        public String getDetails() {
            return details;
        }

        public String getKeyword() {
            return keyword;
        }
    }
}
