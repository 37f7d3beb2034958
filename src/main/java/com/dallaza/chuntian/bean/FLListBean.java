/*
 * One page of books from the filter page, with a status code and a list of rows. Each row has the
 * same fields as a home book but is a separate class, so the two cannot be passed for each other.
 */
package com.dallaza.chuntian.bean;

import java.util.List;

/**
 * One page of the filtered book list.
 */
public class FLListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Its own class, not a subclass of HomePagerInfo.DataBean.BookinfoBean, even though the fields
     * match.
     */
    public static class DataBean {

        private int bookid;
        private String bookname;
        private String author;
        private String pic;
        private String briefintro;
        private String tags;

        public int getBookid() {
            return bookid;
        }

        public String getBookname() {
            return bookname;
        }

        public String getAuthor() {
            return author;
        }

        public String getPic() {
            return pic;
        }

        public String getBriefintro() {
            return briefintro;
        }

        public String getTags() {
            return tags;
        }
    }
}
