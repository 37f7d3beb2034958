package com.dallaza.chuntian.bean;

/** The sign-in streak, getCon_SignData. */
public class ContinuousSignBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** Days signed in a row. */
        private int signcon;
        /** Days still to sign for the streak's reward. */
        private int signdays;
        /** The streak's reward. */
        private int goldcoin;

        public int getSigncon() {
            return signcon;
        }

        public int getSigndays() {
            return signdays;
        }

        public int getGoldcoin() {
            return goldcoin;
        }
    }
}
