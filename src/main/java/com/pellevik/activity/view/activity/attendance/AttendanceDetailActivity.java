/*
 * Read-only screen for one Attendance taken from the intent extra "Attendance", showing its name,
 * start time and end time. One path starts AttendanceCreateActivity with the same object for
 * editing. The menu's add item starts AttendancePeopleActivity with the attendance id under
 * "signedid".
 */
package com.pellevik.activity.view.activity.attendance;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityAttendanceDetailBinding;
import com.pellevik.activity.model.entity.Attendance;
import com.pellevik.activity.view.primary.BaseActivity;

/**
 * 考勤详情页面
 */
public class AttendanceDetailActivity extends BaseActivity {
    private ActivityAttendanceDetailBinding binding;
    private Attendance attendance;

    /**
     * 编辑按钮处理
     *
     * @param view view
     */
    void onBackClick(View view) {
        // Hands over the whole attendance, so the create screen opens prefilled and save receives
        // a non-null original.
        Intent intent = new Intent(this, AttendanceCreateActivity.class);
        intent.putExtra("Attendance", attendance);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attendance_detail);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.titleText;
        setToolbar("考勤详情", true);
        // The extra must be present, because the lines below dereference it without a null check.
        attendance = (Attendance) getIntent().getSerializableExtra("Attendance");
        binding.nameText.setText(attendance.name);
        binding.startTimeText.setText(attendance.starttime);
        binding.endTimeText.setText(attendance.endtime);
        binding.editButton.setOnClickListener(AttendanceDetailClickListener.create(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.attendance, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item, the add item included, also falls through to the base class handling.
        if (item.getItemId() == R.id.add) {
            Intent intent = new Intent(this, AttendancePeopleActivity.class);
            intent.putExtra("signedid", attendance.id);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
