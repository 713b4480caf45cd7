/*
 * Delivers a SelectionCallback result to the static ExamineHomeActivity.showCounts. The activity
 * captured at creation is passed as its first argument.
 */
package com.pellevik.activity.view.activity.examine;

import com.pellevik.activity.model.rxentity.XExamineCount;
import com.pellevik.activity.view.primary.BaseAddressPresenter.SelectionCallback;

final class ExamineHomeCountListener implements SelectionCallback {

    private final ExamineHomeActivity activity;

    private ExamineHomeCountListener(ExamineHomeActivity activity) {
        this.activity = activity;
    }

    public static SelectionCallback create(ExamineHomeActivity activity) {
        return new ExamineHomeCountListener(activity);
    }

    @Override
    public void onResult(Object o, String extra) {
        // The result must be an XExamineCount or null; any other object throws ClassCastException
        // before showCounts runs, and extra is passed on unchanged.
        ExamineHomeActivity.showCounts(activity, (XExamineCount) o, extra);
    }
}
