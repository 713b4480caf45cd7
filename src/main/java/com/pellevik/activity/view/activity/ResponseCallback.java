/*
 * Network result callback that casts each result to XCount and hands it to
 * MainActivity.updateUnreadBadge; a result of any other type throws ClassCastException.
 */
package com.pellevik.activity.view.activity;

import com.pellevik.activity.model.rxentity.XCount;
import com.pellevik.activity.network.ResultCallback;

final class ResponseCallback implements ResultCallback {
    private final MainActivity activity;

    private ResponseCallback(MainActivity main) {
        activity = main;
    }

    public static ResultCallback create(MainActivity main) {
        return new ResponseCallback(main);
    }

    @Override
    public void onResult(Object result) {
        activity.updateUnreadBadge((XCount) result);
    }
}
