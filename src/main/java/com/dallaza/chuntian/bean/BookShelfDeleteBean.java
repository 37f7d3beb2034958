package com.dallaza.chuntian.bean;

/**
 * bookdelete: the answer to removing books from the shelf.
 */
public class BookShelfDeleteBean {
    private int code;

    public int getCode() {
        return code;
    }
}
