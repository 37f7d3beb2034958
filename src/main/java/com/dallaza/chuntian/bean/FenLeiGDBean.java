package com.dallaza.chuntian.bean;

import java.util.List;

/**
 * The categories of one sex, one tab each on FenLeiGengDuoActivity.
 */
public class FenLeiGDBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int cate_id;
        private String name;

        public int getCate_id() {
            return cate_id;
        }

        public String getName() {
            return name;
        }
    }
}
