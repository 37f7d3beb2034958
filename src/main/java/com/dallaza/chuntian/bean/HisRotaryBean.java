package com.dallaza.chuntian.bean;

/** A draw recorded, getHistoryRotaryData. */
public class HisRotaryBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DrawtimesBean drawtimes;

        public DrawtimesBean getDrawtimes() {
            return drawtimes;
        }

        public static class DrawtimesBean {
            /** Draws made today. */
            private int finishtimes;

            public int getFinishtimes() {
                return finishtimes;
            }
        }
    }
}
