/*
 * Parsed answer of the 猜你喜欢 page call: a status code and a list of books. Callers check the code
 * before reading data, because a page past the end comes back with 404.
 */
package com.dallaza.chuntian.bean;

import java.util.List;

/** One page of 猜你喜欢 (getbookliked); code 404 past the last page. */
public class BookLikedBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One suggested book. Its name is in title here, where the home beans use bookname.
     */
    public static class DataBean {
        private int bookid;
        private String title;
        private String author;
        private String briefintro;
        private String tags;
        private String pic;

        public int getBookid() {
            return bookid;
        }

        public String getTitle() {
            return title;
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
