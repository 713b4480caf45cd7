package com.pellevik.activity.view.activity.attendance;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * End-date picker callback. The month arrives zero-based, as DatePickerDialog reports it, and is
 * forwarded unchanged to onEndDateSet.
 */
final class AttendanceSearchToDateListener implements DatePickerDialog.OnDateSetListener {

    private final AttendanceSearchActivity activity;

    private AttendanceSearchToDateListener(AttendanceSearchActivity activity) {
        this.activity = activity;
    }

    public static DatePickerDialog.OnDateSetListener create(AttendanceSearchActivity activity) {
        return new AttendanceSearchToDateListener(activity);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        activity.onEndDateSet(datePicker, year, month, dayOfMonth);
    }
}
