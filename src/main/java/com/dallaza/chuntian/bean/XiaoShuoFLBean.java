package com.dallaza.chuntian.bean;

import java.util.List;

/**
 * The category cards of one sex: each with a cover, its name and the titles of its books.
 */
public class XiaoShuoFLBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int cate_id;
        private String name;
        private String pic;
        private List<String> books;

        public int getCate_id() {
            return cate_id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public List<String> getBooks() {
            return books;
        }
    }
}
