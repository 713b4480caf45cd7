/*
 * Adapts a View click into a call on NoticeListActivity.onBackClick, passing the clicked view
 * along. Instances come only from create, because the constructor is private.
 */
package com.pellevik.activity.view.activity.grade;

import android.view.View;

/**
 * Forwards view clicks to NoticeListActivity.
 */
final class NoticeListClickListener implements View.OnClickListener {

    private final NoticeListActivity activity;

    private NoticeListClickListener(NoticeListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NoticeListActivity activity) {
        return new NoticeListClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Every click goes to onBackClick, whichever view was clicked.
        activity.onBackClick(v);
    }
}
