/*
 * Adapts an AlbumActivity to CompleteCallback. Each create call wraps one activity, and when a
 * request finishes the callback calls that activity's stopRefreshing; it holds no other state.
 */
package com.pellevik.activity.view.activity.grade;

import com.pellevik.activity.network.CompleteCallback;

final class AlbumRetryCallback implements CompleteCallback {
    private final AlbumActivity activity;

    private AlbumRetryCallback(AlbumActivity activity) {
        this.activity = activity;
    }

    public static CompleteCallback create(AlbumActivity activity) {
        return new AlbumRetryCallback(activity);
    }

    @Override
    public void onRequestFinished() {
        activity.stopRefreshing();
    }
}
