/*
 * Parsed category list of the filter page: a status code and the girls' categories under
 * data.female, each an id and a name. No other group is read from the answer.
 */
package com.dallaza.chuntian.bean;

import java.util.List;

/**
 * The categories of the filter page: data.female holds the girls' categories.
 */
public class FLBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null if the answer has no female key.
         */
        private List<FemaleBean> female;

        public List<FemaleBean> getFemale() {
            return female;
        }

        public static class FemaleBean {

            private int catid;
            private String catname;

            public int getCatid() {
                return catid;
            }

            public String getCatname() {
                return catname;
            }

            /**
             * The only setter, so the phone can relabel a category in place without fetching
             * again.
             */
            public void setCatname(String catname) {
                this.catname = catname;
            }
        }
    }
}
