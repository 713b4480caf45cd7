/*
 * Response type extending HttpData carrying one Notice in the public notice field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Notice;

public class XNoticeDetail extends HttpData {
    public Notice notice;
}
