package com.dallaza.chuntian.bean;

/**
 * The newest version the server offers: its code, name, what changed and where to get it.
 */
public class VersionBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int versioncode;
        private String versionname;
        private String content;
        private String url;

        public int getVersioncode() {
            return versioncode;
        }

        public String getVersionname() {
            return versionname;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
