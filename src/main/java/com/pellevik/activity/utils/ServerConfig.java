/*
 * Builds server URLs by prefixing a path with the server address saved in settings, or with the
 * default address.
 */
package com.pellevik.activity.utils;

import android.content.Context;

import com.pellevik.activity.view.primary.App;
import com.pellevik.activity.utils.ServerConfig;

/**
 * 类：ServerConfig
 * 功能：服务器地址设置（设置项 "server"），所有接口与网页地址都以它开头
 */
public class ServerConfig {

    public static final String PREFS_NAME = "settings";

    public static final String KEY_SERVER = "server";

    public static final String DEFAULT_SERVER = "http://app.example:8080/";

    /**
     * The setting is read anew on each call, so a change applies to the next URL built; the path
     * is appended with no separator added.
     */
    public static String url(String path) {
        return App.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_SERVER, DEFAULT_SERVER) + path;
    }
}
