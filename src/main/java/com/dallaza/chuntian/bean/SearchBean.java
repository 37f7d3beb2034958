package com.dallaza.chuntian.bean;

import java.util.List;

/** Books whose title or author holds the keyword, getSearchData. */
public class SearchBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int bookid;
        private String bookname;
        private String author;
        private String briefintro;
        private String tags;
        private String pic;

        public int getBookid() {
            return bookid;
        }

        public String getBookname() {
            return bookname;
        }

        public String getAuthor() {
            return author;
        }

        public String getBriefintro() {
            return briefintro;
        }

        public String getTags() {
            return tags;
        }

        public String getPic() {
            return pic;
        }
    }
}
