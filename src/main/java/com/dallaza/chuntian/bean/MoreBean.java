package com.dallaza.chuntian.bean;

import java.util.List;

/** One page of a home section's 更多 list (getmore); code 404 past the last page. */
public class MoreBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sectitle;
        private List<BookinfoBean> bookinfo;

        public String getSectitle() {
            return sectitle;
        }

        public List<BookinfoBean> getBookinfo() {
            return bookinfo;
        }

        public static class BookinfoBean extends HomePagerInfo.DataBean.BookinfoBean {
        }
    }
}
