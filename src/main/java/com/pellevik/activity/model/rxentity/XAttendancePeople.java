/*
 * Response type extending HttpData with a userlist of AttendancePeople entries, read as a public
 * field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.AttendancePeople;

import java.util.List;

public class XAttendancePeople extends HttpData {
    public List<AttendancePeople> userlist;
}
