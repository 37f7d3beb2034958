/*
 * Wraps a list of audiobooks, each reduced to its bookid, title and pic; unlike most replies here
 * it has no code field, so there is no status to check.
 */
package com.dallaza.chuntian.bean;

import java.util.List;

/**
 * tsxihuan and the audiobook index: a list of audiobooks.
 */
public class TingShuCaiXiHuanBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int bookid;
        private String title;
        private String pic;

        public int getBookid() {
            return bookid;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }
    }
}
