package com.dallaza.chuntian.bean;

/**
 * shoucang: the answer to adding a book to the shelf.
 */
public class BookShelfAddBean {
    private int code;

    public int getCode() {
        return code;
    }
}
