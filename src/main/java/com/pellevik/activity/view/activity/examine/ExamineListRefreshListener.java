/*
 * Implements CompleteCallback so that stopRefreshing runs on the ExamineListActivity captured at
 * creation once a request finishes.
 */
package com.pellevik.activity.view.activity.examine;

import com.pellevik.activity.network.CompleteCallback;

final class ExamineListRefreshListener implements CompleteCallback {

    private final ExamineListActivity activity;

    private ExamineListRefreshListener(ExamineListActivity activity) {
        this.activity = activity;
    }

    public static CompleteCallback create(ExamineListActivity activity) {
        return new ExamineListRefreshListener(activity);
    }

    @Override
    public void onRequestFinished() {
        // No result data arrives here; the call only signals that the request has finished.
        activity.stopRefreshing();
    }
}
