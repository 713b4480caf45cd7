/*
 * Response type extending HttpData with a NoticeType noticelist and a boxed totalcount that may be
 * null.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.NoticeType;

import java.util.List;

public class XNoticeTypes extends HttpData {
    public Integer totalcount;
    public List<NoticeType> noticelist;
}
