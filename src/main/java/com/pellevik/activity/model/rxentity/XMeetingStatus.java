/*
 * Response type extending HttpData with a boxed Integer status, which may be null.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;

public class XMeetingStatus extends HttpData {
    public Integer status;
}
