package com.dallaza.chuntian.bean;

import java.util.List;

/** Recommended books, getBookShelfTuiData: the shelf's strip and the search screen's 为你推荐. */
public class BookShelfTuiJianBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends HomePagerInfo.DataBean.BookinfoBean {
    }
}
