/*
 * Lists attendance records, showing each one's name, start and end time and date, and opens a
 * screen chosen by the user's type when a row is tapped. bindView fills the cached row views and
 * then sets a click listener that calls openDetail with the record for that row.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Attendance;
import com.pellevik.activity.view.activity.attendance.AttendanceDetailActivity;
import com.pellevik.activity.view.activity.attendance.AttendanceSignActivity;
import com.pellevik.activity.view.adapter.base.BaseListAdapter;
import com.pellevik.activity.view.adapter.base.ViewFinder;
import com.pellevik.activity.view.primary.App;

public class AttendanceAdapter extends BaseListAdapter<Attendance> {

	public AttendanceAdapter(Context context) {
		super(context, R.layout.item_attendance_list);
	}

	/**
	 * Users of type "3" get AttendanceDetailActivity, which receives the whole record. Every other
	 * user type gets AttendanceSignActivity, which receives only the record's id, under the key
	 * "signedid".
	 */
	private void openDetail(final Attendance attendance, View view) {
		if ("3".equals(App.getInstance().appHelper.getUserType())) {
			Intent intent = new Intent(context, AttendanceDetailActivity.class);
			intent.putExtra("Attendance", attendance);
			context.startActivity(intent);
		} else {
			Intent intent = new Intent(context, AttendanceSignActivity.class);
			intent.putExtra("signedid",attendance.id);
			context.startActivity(intent);
		}
	}

	@Override
	public void bindView(int position, View view, final Attendance attendance) {
		TextView name = (TextView) ViewFinder.findCachedView(view, R.id.tv_name);
		TextView start = (TextView) ViewFinder.findCachedView(view, R.id.tv_start);
		TextView end = (TextView) ViewFinder.findCachedView(view, R.id.tv_end);
		TextView date = (TextView) ViewFinder.findCachedView(view, R.id.tv_date);

		name.setText(attendance.name);
		start.setText(attendance.starttime);
		end.setText(attendance.endtime);
		// An empty or null date is replaced by a fixed placeholder label, so the cell is never
		// left blank.
		if (TextUtils.isEmpty(attendance.date)) {
			date.setText("暂无");
		} else {
			date.setText(attendance.date);
		}

		// Each bind sets a new listener that replaces the old one, so a recycled row always opens
		// the record it is showing at the moment.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openDetail(attendance, v);
			}
		});
	}
}
