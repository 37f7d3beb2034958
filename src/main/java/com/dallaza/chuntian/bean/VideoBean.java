package com.dallaza.chuntian.bean;

/** The answer to a watched reward video, getVideoData. */
public class VideoBean {

    private int code;

    public int getCode() {
        return code;
    }
}
