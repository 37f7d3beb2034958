package com.dallaza.chuntian.bean;

/**
 * The answer to the reader's reading-time report (getReadTimeData).
 */
public class ReadTimeBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
