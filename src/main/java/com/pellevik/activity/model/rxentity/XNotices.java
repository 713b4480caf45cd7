/*
 * Response type extending HttpData with a Notice contentlist and a boxed totalcount, which can be
 * null.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Notice;

import java.util.List;

public class XNotices extends HttpData {
    public Integer totalcount;
    public List<Notice> contentlist;
}
