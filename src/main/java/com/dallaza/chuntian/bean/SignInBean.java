package com.dallaza.chuntian.bean;

/** Today's sign-in, getSignInData. */
public class SignInBean {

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
        /** Days signed in a row, today included. */
        private int signcon;
        /** Gold coins paid for today's sign-in. */
        private int goldcoin;

        public int getSigncon() {
            return signcon;
        }

        public int getGoldcoin() {
            return goldcoin;
        }
    }
}
