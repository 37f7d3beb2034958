/*
 * Models the lucky-draw reply as a status code plus one data object that groups three parts: the
 * prize list, the count of today's draws and the user's past draws. The classes have getters only,
 * so nothing in them changes a value once it is set.
 */
package com.dallaza.chuntian.bean;

import java.util.List;

/** The lucky draw: its prizes, today's draws and the user's history, getRotaryData. */
public class RotaryBean {

    /**
     * Nothing in this class reads or checks code; callers decide what each value means.
     */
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
         * prizeinfo and drawinfo are lists that hold null, not an empty list, until something sets
         * them, so a caller iterating them needs a null check first.
         */
        private List<PrizeinfoBean> prizeinfo;
        private DrawtimesBean drawtimes;
        private List<DrawinfoBean> drawinfo;

        public List<PrizeinfoBean> getPrizeinfo() {
            return prizeinfo;
        }

        public DrawtimesBean getDrawtimes() {
            return drawtimes;
        }

        public List<DrawinfoBean> getDrawinfo() {
            return drawinfo;
        }

        public static class PrizeinfoBean {
            private int id;
            private String prizename;

            public int getId() {
                return id;
            }

            public String getPrizename() {
                return prizename;
            }
        }

        public static class DrawtimesBean {
            /** Draws made today. */
            private int finishtimes;

            public int getFinishtimes() {
                return finishtimes;
            }
        }

        /** One draw of the history. */
        public static class DrawinfoBean {
            private String prizename;
            private String datcreate;

            public String getPrizename() {
                return prizename;
            }

            public String getDatcreate() {
                return datcreate;
            }
        }
    }
}
