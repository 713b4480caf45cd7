/*
 * Extends HttpData with one extra field, the contentid string.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;

/**
 * 用于写入一条得分数据
 */

public class XCreateScore extends HttpData {
    public String contentid;
}
