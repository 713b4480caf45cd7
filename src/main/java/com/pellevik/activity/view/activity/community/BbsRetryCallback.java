/*
 * Request-completion callback that calls stopRefreshing on its BBSActivity each time a request
 * reports it has finished.
 */
package com.pellevik.activity.view.activity.community;

import com.pellevik.activity.network.CompleteCallback;

final class BbsRetryCallback implements CompleteCallback {
    private final BBSActivity activity;

    private BbsRetryCallback(BBSActivity activity) {
        this.activity = activity;
    }

    public static CompleteCallback create(BBSActivity activity) {
        return new BbsRetryCallback(activity);
    }

    @Override
    public void onRequestFinished() {
        activity.stopRefreshing();
    }
}
