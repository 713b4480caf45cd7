/*
 * Response type extending HttpData with a NoticeSign signlist and a boxed totalcount; unboxing a
 * null totalcount throws.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.NoticeSign;

import java.util.List;

public class XNoticeSigns extends HttpData {
    public Integer totalcount;
    public List<NoticeSign> signlist;
}
