/*
 * Turns an ApproveAdapter item click into a call to the static ExamineListActivity.openDetail,
 * passing the activity bound at creation and the clicked Approve.
 */
package com.pellevik.activity.view.activity.examine;

import com.pellevik.activity.model.entity.Approve;
import com.pellevik.activity.view.adapter.ApproveAdapter;

final class ExamineListApproveListener implements ApproveAdapter.OnApproveClickListener {

    private final ExamineListActivity activity;

    private ExamineListApproveListener(ExamineListActivity activity) {
        this.activity = activity;
    }

    public static ApproveAdapter.OnApproveClickListener create(ExamineListActivity activity) {
        return new ExamineListApproveListener(activity);
    }

    @Override
    public void onApproveClick(Approve approve) {
        // The Approve is passed on as received; this listener adds no checks, so a null approve
        // reaches openDetail.
        ExamineListActivity.openDetail(activity, approve);
    }
}
