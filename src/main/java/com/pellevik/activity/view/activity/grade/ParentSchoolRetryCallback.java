/*
 * Ends the refresh indicator of a ParentSchoolActivity once a network request reports it has
 * finished. create wraps one activity, and onRequestFinished calls its stopRefreshing.
 */
package com.pellevik.activity.view.activity.grade;

import com.pellevik.activity.network.CompleteCallback;

final class ParentSchoolRetryCallback implements CompleteCallback {
    private final ParentSchoolActivity activity;

    private ParentSchoolRetryCallback(ParentSchoolActivity activity) {
        this.activity = activity;
    }

    public static CompleteCallback create(ParentSchoolActivity activity) {
        return new ParentSchoolRetryCallback(activity);
    }

    @Override
    public void onRequestFinished() {
        activity.stopRefreshing();
    }
}
