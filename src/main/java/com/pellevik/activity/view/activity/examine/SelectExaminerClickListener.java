/*
 * Sends a view click to the static SelectExaminerActivity.onBackClick, pairing the activity bound
 * at creation with the clicked View.
 */
package com.pellevik.activity.view.activity.examine;

import android.view.View;

final class SelectExaminerClickListener implements View.OnClickListener {

    private final SelectExaminerActivity activity;

    private SelectExaminerClickListener(SelectExaminerActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SelectExaminerActivity activity) {
        return new SelectExaminerClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // The View is passed on unchanged, so the target receives the clicked view.
        SelectExaminerActivity.onBackClick(activity, v);
    }
}
