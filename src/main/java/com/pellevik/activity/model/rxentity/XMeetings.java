/*
 * Response type extending HttpData with a public meetlist of Meeting entries.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Meeting;

import java.util.List;

public class XMeetings extends HttpData {
    public List<Meeting> meetlist;
}
