package com.dallaza.chuntian.bean;

/**
 * The answer to a like or unlike of a comment (getLikeData).
 */
public class LikeBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
