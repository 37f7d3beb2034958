package com.dallaza.chuntian.bean;

import java.util.List;

/** Recommended books, getBookShelfTuiData: the shelf's strip and the search screen's 为你推荐. */
public class BookShelfTuiJianBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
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
