/*
 * Collects the form fields for one API call in a TreeMap, the shape ApiService methods take as
 * their FieldMap. Given a non-empty action type, the constructor adds acttype, keystr and
 * regsource before any caller field, and a caller adding the same key replaces them.
 */
package com.pellevik.activity.network;

import android.text.TextUtils;

import com.pellevik.activity.utils.KeyEncoder;
import com.pellevik.activity.utils.ServerConfig;

import java.util.Map;
import java.util.TreeMap;

/**
 * 类：RequestParams
 * 功能：网络请求参数
 */

public class RequestParams {

    public String url;

    public Map<String, String> params;

    public String type = "file";

    public String actType;

    public RequestParams(String actType) {
        this(ServerConfig.url("service/api/"), actType);
    }

    public RequestParams(String url, String actType) {
        this.url = url;
        params = new TreeMap<>();
        this.actType = actType;
        // An empty or null action type leaves the map empty, so no acttype is sent.
        if (!TextUtils.isEmpty(actType)) {
            addParam("acttype", actType);
            addParam("keystr", KeyEncoder.encode("YOUR_KEY_STRING"));
            addParam("regsource", String.valueOf(1));
        }
    }

    public RequestParams addIntParam(String key, int value) {
        params.put(key, String.valueOf(value));

        return this;
    }

    public RequestParams addParam(String key, String value) {
        // Null becomes an empty string, because a null value in a form field map fails when
        // Retrofit builds the request.
        if (value == null) {
            value = "";
        }
        params.put(key, value);

        return this;
    }

}
