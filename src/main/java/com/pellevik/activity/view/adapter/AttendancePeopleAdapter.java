/*
 * Fills one list row per attendee with an avatar, a name, sign-in and sign-out times and places,
 * and a status label for each of the two steps. The sign and signout codes each choose a label
 * text and decide whether the matching detail view is shown. The times and places are set on every
 * row, even when their detail view ends up hidden.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.AttendancePeople;
import com.pellevik.activity.view.adapter.base.BaseListAdapter;
import com.pellevik.activity.view.adapter.base.ViewFinder;

public class AttendancePeopleAdapter extends BaseListAdapter<AttendancePeople> {

	public AttendancePeopleAdapter(Context context) {
		super(context, R.layout.item_attendance_people);
	}

	@Override
	public void bindView(int position, View view, AttendancePeople item) {
		// ViewFinder.findCachedView is used for every lookup, so that rebinding a recycled row
		// does not search its view tree again.
		ImageView icon = (ImageView) ViewFinder.findCachedView(view, R.id.iv_head);
		TextView username = (TextView) ViewFinder.findCachedView(view, R.id.username);
		TextView attendTime = (TextView) ViewFinder.findCachedView(view, R.id.tv_sign_time);
		TextView attendAddr = (TextView) ViewFinder.findCachedView(view, R.id.tv_sign_address);
		TextView attendOutTime = (TextView) ViewFinder.findCachedView(view, R.id.tv_sign_out);
		TextView attendOutAddr = (TextView) ViewFinder.findCachedView(view, R.id.tv_out_address);
		TextView signStatu = (TextView) ViewFinder.findCachedView(view, R.id.tv_sign_statu);
		TextView signOutStatu = (TextView) ViewFinder.findCachedView(view, R.id.tv_sign_out_statu);
		View signView = ViewFinder.findCachedView(view, R.id.sign_view);
		View signOutView = ViewFinder.findCachedView(view, R.id.sign_out_view);

		// The avatar is loaded with a 0.1 thumbnail first. No placeholder is set, so a recycled
		// row shows its old image until the new load takes its place.
		Glide.with(context)
				.load(item.headphoto)
				.thumbnail(0.1f)
				.into(icon);
		username.setText(item.username);
		attendTime.setText(item.signtime);
		attendAddr.setText(item.signaddress);
		attendOutTime.setText(item.signouttime);
		attendOutAddr.setText(item.signoutaddress);


		// Codes "1" and "2" show the sign-in detail view, with "2" getting the late label. "0",
		// null and any other value fall through to the not-signed-in label and hide the detail
		// view.
		if ("0".equals(item.sign)) {
			signStatu.setText("签到: 未签到");
			signView.setVisibility(View.GONE);
		} else if ("1".equals(item.sign)) {
			signStatu.setText("签到:");
			signView.setVisibility(View.VISIBLE);
		} else if ("2".equals(item.sign)) {
			signStatu.setText("签到迟到:");
			signView.setVisibility(View.VISIBLE);
		} else {
			signStatu.setText("签到: 未签到");
			signView.setVisibility(View.GONE);
		}

		//签退
		if ("0".equals(item.signout)) {
			signOutStatu.setText("签退: 未签退");
			signOutView.setVisibility(View.GONE);
		} else if ("1".equals(item.signout)) {
			signOutStatu.setText("签退:");
			signOutView.setVisibility(View.VISIBLE);
		} else if ("2".equals(item.signout)) {
			// Code "2" gets the early-leave label. Any code other than "1" or "2" is treated the
			// same as "0".
			signOutStatu.setText("早退:");
			signOutView.setVisibility(View.VISIBLE);
		} else {
			signOutStatu.setText("签退: 未签退");
			signOutView.setVisibility(View.GONE);
		}

	}
}
