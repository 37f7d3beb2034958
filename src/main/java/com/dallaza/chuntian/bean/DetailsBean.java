/*
 * Parsed bookdetails answer: a status code and one book with everything the details screen shows.
 * The book carries its id, name, author, length, tags, intro, cover, status flags, and one
 * chapter's id, title and creation time. Every field is read only; nothing here changes it after
 * parsing.
 */
package com.dallaza.chuntian.bean;

/**
 * bookdetails: one book as the details screen shows it; islike 1 on the user's shelf, 2 not; progress 0 连载, 1 完结.
 */
public class DetailsBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Here the id is a long, while the list beans use int, so ids from this bean need a cast
         * before they go to int-based calls.
         */
        private long bookid;
        private String bookname;
        private String author;
        /**
         * Word count is text as sent, not a number, so it is shown without being formatted.
         */
        private String words;
        private String tags;
        private String briefintro;
        private String pic;
        private int progress;
        private int islike;
        /**
         * These three fields describe one chapter as the server picks it. They are kept apart from
         * the book fields above.
         */
        private int chapter_id;
        private String chapter_title;
        private String chapter_create_time;

        public long getBookid() {
            return bookid;
        }

        public String getBookname() {
            return bookname;
        }

        public String getAuthor() {
            return author;
        }

        public String getWords() {
            return words;
        }

        public String getTags() {
            return tags;
        }

        public String getBriefintro() {
            return briefintro;
        }

        public String getPic() {
            return pic;
        }

        public int getProgress() {
            return progress;
        }

        public int getIslike() {
            return islike;
        }

        public int getChapter_id() {
            return chapter_id;
        }

        public String getChapter_title() {
            return chapter_title;
        }

        public String getChapter_create_time() {
            return chapter_create_time;
        }
    }
}
