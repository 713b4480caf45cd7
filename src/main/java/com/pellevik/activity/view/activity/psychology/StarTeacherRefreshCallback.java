/*
 * Stops the teacher list's refresh spinner when each load request reports it has finished;
 * instances come only from create.
 */
package com.pellevik.activity.view.activity.psychology;

import com.pellevik.activity.network.CompleteCallback;

final class StarTeacherRefreshCallback implements CompleteCallback {

    private final StarTeacherActivity activity;

    private StarTeacherRefreshCallback(StarTeacherActivity activity) {
        this.activity = activity;
    }

    public static CompleteCallback create(StarTeacherActivity activity) {
        return new StarTeacherRefreshCallback(activity);
    }

    @Override
    public void onRequestFinished() {
        activity.stopRefreshing();
    }
}
