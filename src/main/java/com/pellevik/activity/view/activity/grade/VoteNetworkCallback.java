package com.pellevik.activity.view.activity.grade;

import com.pellevik.activity.network.CompleteCallback;


/**
 * Calls stopRefresh on the vote activity once the request signals completion through
 * onRequestFinished.
 */
final class VoteNetworkCallback implements CompleteCallback {
    private final VoteActivity activity;

    private VoteNetworkCallback(VoteActivity activity) {
        this.activity = activity;
    }

    public static CompleteCallback create(VoteActivity activity) {
        return new VoteNetworkCallback(activity);
    }

    @Override
    public void onRequestFinished() {
        this.activity.stopRefresh();
    }
}
