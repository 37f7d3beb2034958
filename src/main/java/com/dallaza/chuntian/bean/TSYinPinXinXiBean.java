package com.dallaza.chuntian.bean;

/**
 * tsyinpin: one audiobook chapter to play; vip 1 free, 2 paid, 3 bought; longtime in ms.
 */
public class TSYinPinXinXiBean {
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
        private AudiobookBean audiobook;
        private AudiochapterBean audiochapter;

        public AudiobookBean getAudiobook() {
            return audiobook;
        }

        public AudiochapterBean getAudiochapter() {
            return audiochapter;
        }

        public static class AudiobookBean {
            private int bookid;
            private String title;
            private String anchorname;
            private String pic;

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
        }

        public static class AudiochapterBean {
            private int chapterid;
            private String title;
            private long longtime;
            private String audio;
            private int vip;
            private int before_vip;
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

            public int getBefore_vip() {
                return before_vip;
            }

            public int getPrice() {
                return price;
            }
        }
    }
}
