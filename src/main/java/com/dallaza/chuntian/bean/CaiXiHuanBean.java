/*
 * Holds the books suggested beside the book being shown, as a plain list with no status code. Each
 * entry carries only what a tile needs.
 */
package com.dallaza.chuntian.bean;

import java.util.List;

/**
 * caixihuan: books like the one shown (猜你喜欢).
 */
public class CaiXiHuanBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Id, name and cover only; there is no author, intro or tags.
     */
    public static class DataBean {
        private int bookid;
        private String bookname;
        private String pic;

        public int getBookid() {
            return bookid;
        }

        public String getBookname() {
            return bookname;
        }

        public String getPic() {
            return pic;
        }
    }
}
