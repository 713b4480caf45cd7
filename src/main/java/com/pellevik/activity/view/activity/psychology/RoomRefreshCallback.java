/*
 * Stops the psychology room's refresh spinner when each health request reports it has finished;
 * instances come only from create.
 */
package com.pellevik.activity.view.activity.psychology;

import com.pellevik.activity.network.CompleteCallback;

final class RoomRefreshCallback implements CompleteCallback {

    private final PsychologyRoomActivity activity;

    private RoomRefreshCallback(PsychologyRoomActivity activity) {
        this.activity = activity;
    }

    public static CompleteCallback create(PsychologyRoomActivity activity) {
        return new RoomRefreshCallback(activity);
    }

    @Override
    public void onRequestFinished() {
        activity.stopRefreshing();
    }
}
