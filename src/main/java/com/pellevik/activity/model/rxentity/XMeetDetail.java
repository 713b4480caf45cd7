/*
 * Response type extending HttpData carrying one Meeting in the public result field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Meeting;

public class XMeetDetail extends HttpData{
    public Meeting result;
}
