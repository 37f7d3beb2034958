package com.dallaza.chuntian.bean;

/** The server's date, getTimeData. */
public class TimeBean {

    private int code;
    /** Today on the server, yyyy-MM-dd. */
    private String curdate;

    public int getCode() {
        return code;
    }

    public String getCurdate() {
        return curdate;
    }
}
