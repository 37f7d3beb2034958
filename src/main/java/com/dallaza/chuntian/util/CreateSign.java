package com.dallaza.chuntian.util;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class CreateSign {

    /**
     * The request signature: MD5 of the parameters sorted by name as "name=value&" followed by the key.
     * With no parameters it is the MD5 of the key alone.
     */
    public static String createSign(Map<String, String> params, String key) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return Md5Encrypt.md5(text.append(key).toString());
    }

    /** The "sign" header for these parameters, signed with the app's key. */
    public static Map<String, String> signHeader(Map<String, String> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("sign", createSign(params, "secret"));
        return headers;
    }
}
