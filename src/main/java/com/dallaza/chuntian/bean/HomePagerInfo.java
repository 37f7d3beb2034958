/*
 * Parsed home page answer: a status code and the page's sections, each with an id, a title and a
 * list of books. Home adapters receive the whole section list and pick their section by secid. The
 * setters let the phone change a section in place, and any adapter holding the same list sees the
 * change at its next bind. BookinfoBean is the book shape that several other answers extend.
 */
package com.dallaza.chuntian.bean;

import java.util.List;

/** The sections of a home page (gethomepageinfo). */
public class HomePagerInfo {

    /**
     * Read before data to tell whether the sections came back.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The key adapters match on. Only the first section with a given secid and a non-null book
         * list is shown.
         */
        private int secid;
        private String sectitle;
        /**
         * May be null. An adapter that finds the secid but a null list keeps searching and, if
         * nothing else matches, shows nothing.
         */
        private List<BookinfoBean> bookinfo;

        public int getSecid() {
            return secid;
        }

        public void setSecid(int secid) {
            this.secid = secid;
        }

        public String getSectitle() {
            return sectitle;
        }

        public void setSectitle(String sectitle) {
            this.sectitle = sectitle;
        }

        public List<BookinfoBean> getBookinfo() {
            return bookinfo;
        }

        /**
         * Swaps the whole list. An adapter that takes the last book for a header then treats the
         * new list's last book as the header.
         */
        public void setBookinfo(List<BookinfoBean> bookinfo) {
            this.bookinfo = bookinfo;
        }

        /**
         * One book, subclassed by the 换一批, 更多 and recommendation beans, so a binder written for
         * this type takes any of them.
         */
        public static class BookinfoBean {
            private int bookid;
            private String bookname;
            private String author;
            private String briefintro;
            /**
             * Tags are one string as sent, not a list.
             */
            private String tags;
            private String pic;

            public int getBookid() {
                return bookid;
            }

            public void setBookid(int bookid) {
                this.bookid = bookid;
            }

            public String getBookname() {
                return bookname;
            }

            public void setBookname(String bookname) {
                this.bookname = bookname;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getBriefintro() {
                return briefintro;
            }

            public void setBriefintro(String briefintro) {
                this.briefintro = briefintro;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
