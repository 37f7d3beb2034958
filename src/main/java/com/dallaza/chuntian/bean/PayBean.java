package com.dallaza.chuntian.bean;

/**
 * tspay: the answer to buying an audiobook chapter.
 */
public class PayBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
