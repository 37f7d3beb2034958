/*
 * Models the audiobook details reply: one data object with the book's own fields, fields for the
 * chapter to start with, an islike flag and the full chapter list. The nested AudiochapterBean is
 * reused, since TSYinPinXinXiBean's chapter extends it.
 */
package com.dallaza.chuntian.bean;

import java.util.List;

/**
 * tsdetails: one audiobook with its chapters; chapter_id, vip and price are of the chapter to start with.
 */
public class TingShuDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int bookid;
        private String title;
        private String anchorname;
        private String pic;
        private String details;
        private String chapter_title;
        /**
         * chapter_time is a String while a chapter's own length, longtime, is a long; nothing here
         * converts one into the other.
         */
        private String chapter_time;
        private int chapter_id;
        private int vip;
        private int price;
        private int islike;
        private List<AudiochapterBean> audiochapter;

        public int getBookid() {
            return bookid;
        }

        public String getTitle() {
            return title;
        }

        public String getAnchorname() {
            return anchorname;
        }

        public String getPic() {
            return pic;
        }

        public String getDetails() {
            return details;
        }

        public String getChapter_title() {
            return chapter_title;
        }

        public String getChapter_time() {
            return chapter_time;
        }

        public int getChapter_id() {
            return chapter_id;
        }

        public int getVip() {
            return vip;
        }

        public int getPrice() {
            return price;
        }

        public int getIslike() {
            return islike;
        }

        public List<AudiochapterBean> getAudiochapter() {
            return audiochapter;
        }

        /**
         * The fields are private with getters only, so the subclass in TSYinPinXinXiBean reaches
         * them only through these getters.
         */
        public static class AudiochapterBean {
            private int chapterid;
            private String title;
            /**
             * longtime is the only long field; in milliseconds an int would overflow past about
             * 24.8 days (2,147,483,647 ms), a limit the long avoids.
             */
            private long longtime;
            private String audio;
            private int vip;
            private int price;

            public int getChapterid() {
                return chapterid;
            }

            public String getTitle() {
                return title;
            }

            public long getLongtime() {
                return longtime;
            }

            public String getAudio() {
                return audio;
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
