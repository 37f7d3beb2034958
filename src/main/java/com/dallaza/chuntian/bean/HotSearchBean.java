/*
 * The hot search words as plain strings, in the server's order.
 */
package com.dallaza.chuntian.bean;

import java.util.List;

/** The hot search words, getHotSearchData. */
public class HotSearchBean {

    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
