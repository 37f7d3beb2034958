package com.dallaza.chuntian.bean;

import java.util.List;

/**
 * One page of a book's comments (getPingLunAllData): pagesize is the number of pages.
 */
public class PingLunBean {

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
        private int pagesize;
        private List<CommentlistBean> commentlist;

        public int getPagesize() {
            return pagesize;
        }

        public List<CommentlistBean> getCommentlist() {
            return commentlist;
        }

        /** A comment row as the details screen has it, with its writer's id. */
        public static class CommentlistBean extends XiangQingPingLunBean.DataBean.CommentlistBean {
            private String userid;

            public void setUserid(String userid) {
                this.userid = userid;
            }
        }
    }
}
