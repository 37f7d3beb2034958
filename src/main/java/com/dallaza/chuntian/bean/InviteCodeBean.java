package com.dallaza.chuntian.bean;

/**
 * The server's answer to a friend's invite code: code 200..204 and the message to show.
 */
public class InviteCodeBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
