package com.dallaza.chuntian.bean;

/** Today's reading time and its rewards, getDurationData. */
public class DurationBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** Minutes read today. */
        private double readtime;
        /** The user's gold coins. */
        private int goldcoin;
        /** The six reading times in minutes, ':'-separated. */
        private String timeaxis;
        /** Their gold coins, ':'-separated. */
        private String goldcoinaxis;
        /** "1" for each one paid today, else "0", ':'-separated. */
        private String getaxis;

        public double getReadtime() {
            return readtime;
        }

        public int getGoldcoin() {
            return goldcoin;
        }

        public String getTimeaxis() {
            return timeaxis;
        }

        public String getGoldcoinaxis() {
            return goldcoinaxis;
        }

        public String getGetaxis() {
            return getaxis;
        }
    }
}
