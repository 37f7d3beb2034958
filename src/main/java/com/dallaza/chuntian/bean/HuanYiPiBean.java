package com.dallaza.chuntian.bean;

import java.util.List;

/** The next batch of one home section (gethuanyipi, 换一批). */
public class HuanYiPiBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends HomePagerInfo.DataBean.BookinfoBean {
    }
}
