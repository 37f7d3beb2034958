package com.dallaza.chuntian.bean;

import java.util.List;

/** The next batch of one home section (gethuanyipi, 换一批). */
public class HuanYiPiBean {

    private List<DataBean> data;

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
