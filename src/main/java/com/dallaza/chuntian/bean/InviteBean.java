package com.dallaza.chuntian.bean;

/**
 * The user's own invite code and the link a share carries.
 */
public class InviteBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String invitecode;
        private String url;

        public String getInvitecode() {
            return invitecode;
        }

        public String getUrl() {
            return url;
        }
    }
}
