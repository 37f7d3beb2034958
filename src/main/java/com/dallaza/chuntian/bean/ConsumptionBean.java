package com.dallaza.chuntian.bean;

import java.util.List;

/**
 * Book-coin records: what was bought (book and chapter), when, and for how many coins. Recharge
 * records use the same shape.
 */
public class ConsumptionBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String book_title;
        private String article_title;
        private String create_time;
        private int book_coin;

        public String getBook_title() {
            return book_title;
        }

        public String getArticle_title() {
            return article_title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getBook_coin() {
            return book_coin;
        }
    }
}
