/*
 * One page of a book's chapter list: a status code, a message, the total chapter count, and the
 * chapters in the order the call asked for. Each chapter carries its id, title, payment state and
 * price.
 */
package com.dallaza.chuntian.bean;

import java.util.List;

/**
 * A page of a book's chapter list (getMuluData): the chapter count and the chapters in the asked order.
 */
public class MuLuBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The book's total chapter count, not the size of this page's list.
         */
        private int count;
        private List<ChapterBean> chapter;

        public int getCount() {
            return count;
        }

        public List<ChapterBean> getChapter() {
            return chapter;
        }

        public static class ChapterBean {
            private int chapterid;
            private String title;
            /** 1 free, 2 paid, 3 bought. */
            private int vip;
            /**
             * Read together with vip. The value is passed on as sent, and nothing here checks it
             * against the state.
             */
            private int price;

            public int getChapterid() {
                return chapterid;
            }

            public String getTitle() {
                return title;
            }

            public int getVip() {
                return vip;
            }

            public int getPrice() {
                return price;
            }
        }
    }
}
