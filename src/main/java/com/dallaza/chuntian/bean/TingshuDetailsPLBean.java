package com.dallaza.chuntian.bean;

import java.util.List;

/**
 * tsdetailspinglun: the first comments of an audiobook and their total.
 */
public class TingshuDetailsPLBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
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
            private int isliked;

            public int getCommentid() {
                return commentid;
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
