package com.pellevik.activity.view.activity.grade;

import com.pellevik.activity.network.CompleteCallback;


/**
 * Calls stopRefresh on the detail activity once the request signals completion through
 * onRequestFinished; no result is passed.
 */
final class SpaceDetailNetworkCallback implements CompleteCallback {
    private final SpaceDetailActivity activity;

    private SpaceDetailNetworkCallback(SpaceDetailActivity activity) {
        this.activity = activity;
    }

    public static CompleteCallback create(SpaceDetailActivity activity) {
        return new SpaceDetailNetworkCallback(activity);
    }

    @Override
    public void onRequestFinished() {
        this.activity.stopRefresh();
    }
}
