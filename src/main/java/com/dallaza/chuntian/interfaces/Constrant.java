/*
 * Holds the string constants the networking code shares: endpoint paths used as Retrofit
 * annotation values, request parameter and header key names, base URLs, and the fixed values sent
 * with requests.
 */
package com.dallaza.chuntian.interfaces;

import android.os.Build;

public interface Constrant {
    //控制服务器的接口地址
    public interface URL{

        String COLUMN_MANAGER = "/api/v1/gethomepageinfo";//首页

        String BOYS_TINGSHUSHOUYE = "/api/v1/getaudiobookindex";//听书首页
    }

    //请求参数的键
    public interface RequestKey{

        String KEY_CODE = "code";
        String KEY_SIGN= "sign";
        String KEY_HOMEPAGERID = "homepageid";
        String KEY_USER_AGENT = "User-Agent";
        String KEY_CTBOOK_CN = "ctbook.cn";
        String KEY_CURVERSIONNAME = "versionname";
        String KEY_CURVERSIONCODE = "versioncode";
        String KEY_CURVERSIONCBANBEN = "release";
        String KET_CURVERSIONCJIXING = "model";
        String KEY_FROM = "from";
        String KEY_USER_ACCOUNT = "username";
        String KEY_USER_PASSWORD = "password";
        String KEY_TIMESTAMP = "timestamp";
        String KEY_NONCE = "nonce";
        String KEY_TOKEN = "token";
    }

    //参数
    String BASE_URL = "http://test-server.example";//连接地址

        String BASE_URL_Test = "http://test-server.example";


    String VALUE_USER_AGENT = "ctbook";
    String VALUE_CTBOOK_CN = "ctbook.cn";
    String VALUE_CURVERSIONNAME = "1.0.5";
    String VALUE_CURVERSIONCODE = "10005";
    /**
     * Build.VERSION.RELEASE and Build.MODEL are not compile-time constants, so these two values
     * are read from the device when the interface is initialized.
     */
    String VALUE_CURVERSIONCBANBEN = Build.VERSION.RELEASE;
    String VALUE_CURVERSIONCJIXING = Build.MODEL;
    String VALUE_FROM = "android";




}
