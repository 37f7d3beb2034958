/*
 * A book's reward ranking as sent by the server: a status code, a message and the givers in order.
 * The order comes from the server and nothing here sorts it.
 */
package com.dallaza.chuntian.bean;

import java.util.List;

/**
 * A book's reward ranking (getDaShangBangData), highest total first.
 */
public class DaShangBangBean {

    private int code;
    /**
     * No getter reads msg, so it is parsed but not exposed.
     */
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One giver: name, avatar and coin total.
     */
    public static class DataBean {
        private String username;
        private String pic;
        /** Book coins given in all. */
        private int amount;

        public String getUsername() {
            return username;
        }

        public String getPic() {
            return pic;
        }

        public int getAmount() {
            return amount;
        }
    }
}
