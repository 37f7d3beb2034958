package com.dallaza.chuntian.bean;

/**
 * The answer of the QQ and WeChat login calls: the user's uid.
 */
public class QqLoginBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String uid;

        public String getUid() {
            return uid;
        }
    }
}
