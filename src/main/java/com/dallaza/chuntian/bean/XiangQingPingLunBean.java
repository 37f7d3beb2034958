/*
 * Models a book's comment preview: a status code and a data object with the total count and the
 * list of first comments. CommentlistBean is the only class here with setters, so an entry can be
 * changed in place after it is read. TingshuDetailsPLBean extends the outer class, so audiobook
 * comments share this shape.
 */
package com.dallaza.chuntian.bean;

import java.util.List;

/**
 * getpinglun: the first comments of a book and their total, as the details screen shows them.
 */
public class XiangQingPingLunBean {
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
         * count and commentlist.size() are independent values; nothing here keeps them equal.
         */
        private int count;
        private List<CommentlistBean> commentlist;

        public int getCount() {
            return count;
        }

        public List<CommentlistBean> getCommentlist() {
            return commentlist;
        }

        public static class CommentlistBean {
            private int commentid;
            private String username;
            private String pic;
            private String content;
            private String datcomment;
            private int likedcount;
            /** 1 when the asking user liked it, else 0. */
            private int isliked;

            public int getCommentid() {
                return commentid;
            }

            /**
             * The setters store whatever they are given without checks, so isliked can hold values
             * other than 0 and 1.
             */
            public void setCommentid(int commentid) {
                this.commentid = commentid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDatcomment() {
                return datcomment;
            }

            public void setDatcomment(String datcomment) {
                this.datcomment = datcomment;
            }

            public int getLikedcount() {
                return likedcount;
            }

            /**
             * setLikedcount and setIsliked do not touch each other's field, so a caller that
             * changes a like sets both to keep the count and the flag in step.
             */
            public void setLikedcount(int likedcount) {
                this.likedcount = likedcount;
            }

            public int getIsliked() {
                return isliked;
            }

            public void setIsliked(int isliked) {
                this.isliked = isliked;
            }
        }
    }
}
