/*
 * Carries the reply to posting a comment: a status code and a data object with the stored
 * comment's id, author, picture, text, time and like count.
 */
package com.dallaza.chuntian.bean;

/**
 * The comment just posted (getTianJiaPingLun).
 */
public class TianjiaPingLunBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int commentid;
        private String userid;
        private String username;
        private String pic;
        private String content;
        /**
         * datcomment stays the raw string it arrives as; nothing here parses it into a date.
         */
        private String datcomment;
        /**
         * likedcount is an int, so an unset value reads as 0 rather than null.
         */
        private int likedcount;

        public int getCommentid() {
            return commentid;
        }

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getPic() {
            return pic;
        }

        public String getContent() {
            return content;
        }

        public String getDatcomment() {
            return datcomment;
        }

        public int getLikedcount() {
            return likedcount;
        }
    }
}
