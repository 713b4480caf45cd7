package com.pellevik.activity.view.activity.attendance;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Start-date picker callback. The month arrives zero-based, as DatePickerDialog reports it, and is
 * forwarded unchanged to onStartDateSet.
 */
final class AttendanceSearchFromDateListener implements DatePickerDialog.OnDateSetListener {

    private final AttendanceSearchActivity activity;

    private AttendanceSearchFromDateListener(AttendanceSearchActivity activity) {
        this.activity = activity;
    }

    public static DatePickerDialog.OnDateSetListener create(AttendanceSearchActivity activity) {
        return new AttendanceSearchFromDateListener(activity);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        activity.onStartDateSet(datePicker, year, month, dayOfMonth);
    }
}
