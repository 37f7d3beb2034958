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

        /** One audio chapter as the audiobook details list it, with its vip state before this request. */
        public static class AudiochapterBean extends TingShuDetailsBean.DataBean.AudiochapterBean {
            private int before_vip;

            public int getBefore_vip() {
                return before_vip;
            }
        }
    }
}
