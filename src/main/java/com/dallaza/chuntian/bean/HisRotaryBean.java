/*
 * Parsed answer of the draw-history call: a status code and one draw record.
 */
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
        /**
         * Reuses RotaryBean's draw record type, so both answers parse into the same object.
         */
        private RotaryBean.DataBean.DrawtimesBean drawtimes;

        public RotaryBean.DataBean.DrawtimesBean getDrawtimes() {
            return drawtimes;
        }
    }
}
