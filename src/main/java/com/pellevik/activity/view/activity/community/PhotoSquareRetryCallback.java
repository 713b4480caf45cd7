/*
 * Request-completion callback that stops the refresh indicator on its PhotoSquareActivity by
 * calling stopRefreshing whenever a request finishes.
 */
package com.pellevik.activity.view.activity.community;

import com.pellevik.activity.network.CompleteCallback;

final class PhotoSquareRetryCallback implements CompleteCallback {
    private final PhotoSquareActivity activity;

    private PhotoSquareRetryCallback(PhotoSquareActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new instance bound to the given activity.
     */
    public static CompleteCallback create(PhotoSquareActivity activity) {
        return new PhotoSquareRetryCallback(activity);
    }

    @Override
    public void onRequestFinished() {
        activity.stopRefreshing();
    }
}
