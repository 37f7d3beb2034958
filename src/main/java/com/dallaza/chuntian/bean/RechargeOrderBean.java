package com.dallaza.chuntian.bean;

/**
 * The server's answer to a recharge: the order it made, which stays unpaid until the payment arrives.
 */
public class RechargeOrderBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
