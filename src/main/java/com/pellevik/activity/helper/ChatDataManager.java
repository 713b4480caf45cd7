/*
 * Keeps the Context it is constructed with.
 */
package com.pellevik.activity.helper;

import android.content.Context;

/**
 * 类：ChatDataManager
 * 功能：聊天页面的数据管理，随 ChatFragment 创建
 */
public class ChatDataManager {

    private final Context context;

    public ChatDataManager(Context context) {
        this.context = context;
    }
}
