/*
 * Screen for entering an attendance's name, start time and end time, either blank or prefilled
 * from an Attendance passed in the intent under "Attendance". Two 24-hour TimePickerDialogs write
 * each chosen time both into its HH:mm text and into a Calendar for that field, and the ordering
 * checks compare the Calendars. The save button reads the three texts, trimmed, and passes them
 * with the possibly-null original Attendance to AttendanceEditPresenter.saveAttendance. onSaved,
 * the presenter-facing callback, closes the screen.
 */
package com.pellevik.activity.view.activity.attendance;

import android.app.TimePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityAttendanceCreateBinding;
import com.pellevik.activity.model.entity.Attendance;
import com.pellevik.activity.presenter.AttendanceEditPresenter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.util.Calendar;

/**
 * 新建考勤页面
 */
public class AttendanceCreateActivity extends BaseActivity<AttendanceEditPresenter>
        implements AttendanceEditPresenter.AttendanceEditView {
    private ActivityAttendanceCreateBinding binding;
    private TimePickerDialog startTimePicker;
    private Calendar startCalendar;
    private TimePickerDialog endTimePicker;
    private Calendar endCalendar;
    /**
     * The Attendance being edited, or null when creating; it is handed unchanged to
     * saveAttendance.
     */
    private Attendance attendance;

    /**
     * 设置时间文本
     *
     * @param hour     时
     * @param minute   分
     * @param view     时间文本显示视图
     * @param calendar 时间操作对象
     */
    private void setTimeText(int hour, int minute, TextView view, Calendar calendar) {
        // Year, month and day are set back to their own values, so only hour and minute change;
        // seconds and milliseconds stay as they were when the calendar was created, and the
        // before() checks compare them too.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE), hour, minute);
        // Each part is zero-padded to two digits, e.g. hour 9 and minute 5 give "09:05", while
        // hour 14 and minute 30 give "14:30".
        String hourText = hour >= 10 ? String.valueOf(hour) : "0" + hour;
        String minuteText = minute >= 10 ? String.valueOf(minute) : "0" + minute;
        view.setText(hourText + ":" + minuteText);
    }

    @Override
    public void onSaved() {
        // Closes the screen once the save is reported done.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attendance_create);
        binding.setActivity(this);
        toolbar = binding.toolbar;
        titleView = binding.titleText;
        setToolbar("新建考勤", true);
        presenter = new AttendanceEditPresenter(this, this);
        // Null here means a new attendance.
        attendance = (Attendance) getIntent().getSerializableExtra("Attendance");
        // A new attendance's pickers open at the current time; an edited one's at its kept times.
        // The ordering check compares these calendars, not the displayed text.
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        if (attendance != null) {
            binding.contentEdit.setText(attendance.name);
            // Stored times must be "HH:mm": a value without a colon throws
            // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
            String[] start = attendance.starttime.split(":");
            String[] end = attendance.endtime.split(":");
            setTimeText(Integer.parseInt(start[0]), Integer.parseInt(start[1]), binding.startTimeText, startCalendar);
            setTimeText(Integer.parseInt(end[0]), Integer.parseInt(end[1]), binding.endTimeText, endCalendar);
        }
        startTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                setTimeText(hourOfDay, minute, binding.startTimeText, startCalendar);
                // A start later than the current end resets the end text to its placeholder but
                // leaves endCalendar unchanged; there is no toast on this path.
                if (endCalendar.before(startCalendar)) {
                    binding.endTimeText.setText("请选择结束时间");
                }
            }
        }, startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE), true);
        endTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                setTimeText(hourOfDay, minute, binding.endTimeText, endCalendar);
                // Equal times pass, because the end calendar was created after the start one. On
                // rejection endCalendar keeps the rejected value, and the placeholder text becomes
                // what save reads. Before a start is chosen, any end passes.
                if (!"请选择开始时间".equals(binding.startTimeText.getText().toString())
                        && endCalendar.before(startCalendar)) {
                    showToast("结束时间不能小于开始时间");
                    binding.endTimeText.setText("请选择结束时间");
                }
            }
        }, endCalendar.get(Calendar.HOUR_OF_DAY), endCalendar.get(Calendar.MINUTE), true);
        // Each time text opens its own picker; both dialog objects are built once and reused.
        binding.startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimePicker.show();
            }
        });
        binding.endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endTimePicker.show();
            }
        });
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Texts are read as displayed, so an unchosen or rejected time arrives as its
                // placeholder string; no check is made here before the call.
                String endTime = binding.endTimeText.getText().toString().trim();
                String startTime = binding.startTimeText.getText().toString().trim();
                String name = binding.contentEdit.getText().toString().trim();
                // Passes the intent's attendance, null for a new one, along with the three trimmed
                // texts.
                presenter.saveAttendance(
                        AttendanceCreateActivity.this.attendance,
                        name,
                        startTime,
                        endTime);
            }
        });
    }
}
