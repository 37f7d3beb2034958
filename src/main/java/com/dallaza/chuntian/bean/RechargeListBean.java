package com.dallaza.chuntian.bean;

import java.util.List;

/**
 * The recharge products: id, price nummoney in fen (hundredths of a yuan) and the product name.
 */
public class RechargeListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int nummoney;
        private String vc2prdname;

        public int getId() {
            return id;
        }

        public int getNummoney() {
            return nummoney;
        }

        public String getVc2prdname() {
            return vc2prdname;
        }
    }
}
