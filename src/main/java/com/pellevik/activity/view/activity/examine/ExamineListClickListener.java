/*
 * Sends a view click to the static ExamineListActivity.onBackClick, together with the activity
 * bound at creation and the clicked View.
 */
package com.pellevik.activity.view.activity.examine;

import android.view.View;

final class ExamineListClickListener implements View.OnClickListener {

    private final ExamineListActivity activity;

    private ExamineListClickListener(ExamineListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ExamineListActivity activity) {
        return new ExamineListClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // The View is passed on unchanged.
        ExamineListActivity.onBackClick(activity, v);
    }
}
