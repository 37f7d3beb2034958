package com.dallaza.chuntian.bean;

import java.util.List;

/** Books whose title or author holds the keyword, getSearchData. */
public class SearchBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends HomePagerInfo.DataBean.BookinfoBean {
    }
}
