package com.dallaza.chuntian.bean;

import java.util.List;

/**
 * Gold-coin records: the coins, when, and the way they were earned or used.
 */
public class GoldGetBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int goldcoin;
        private String datcreate;
        private String getway;

        public int getGoldcoin() {
            return goldcoin;
        }

        public String getDatcreate() {
            return datcreate;
        }

        public String getGetway() {
            return getway;
        }
    }
}
