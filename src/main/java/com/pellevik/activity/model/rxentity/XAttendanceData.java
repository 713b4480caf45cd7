/*
 * Response type extending HttpData with one Attendance in signed and a list of them in signedlist.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Attendance;

import java.util.List;

public class XAttendanceData extends HttpData {
    public Attendance signed;
    public List<Attendance> signedlist;
}
