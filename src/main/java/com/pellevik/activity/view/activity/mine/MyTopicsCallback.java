/*
 * Implements the network package's CompleteCallback for MyTopicsActivity, holding the activity
 * passed to create and calling its stopRefreshing each time onRequestFinished fires.
 */
package com.pellevik.activity.view.activity.mine;

import com.pellevik.activity.network.CompleteCallback;

/**
 * Ends MyTopicsActivity's refresh spinner when the operation reports completion.
 */
final class MyTopicsCallback implements CompleteCallback {
    private final MyTopicsActivity activity;

    private MyTopicsCallback(MyTopicsActivity activity) {
        this.activity = activity;
    }

    public static CompleteCallback create(MyTopicsActivity activity) {
        return new MyTopicsCallback(activity);
    }

    @Override
    public void onRequestFinished() {
        activity.stopRefreshing();
    }
}
