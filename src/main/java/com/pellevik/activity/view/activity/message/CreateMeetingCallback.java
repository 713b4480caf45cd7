/*
 * Adapts a BaseAddressPresenter selection result to CreateMeetingActivity. onResult casts the
 * result object to Meeting and hands it, with the accompanying string, to onMeetingCreated. A
 * result that is not a Meeting throws ClassCastException at the cast.
 */
package com.pellevik.activity.view.activity.message;

import com.pellevik.activity.model.entity.Meeting;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

final class CreateMeetingCallback implements BaseAddressPresenter.SelectionCallback {
    private final CreateMeetingActivity activity;

    private CreateMeetingCallback(CreateMeetingActivity activity) {
        this.activity = activity;
    }

    public static BaseAddressPresenter.SelectionCallback create(CreateMeetingActivity activity) {
        return new CreateMeetingCallback(activity);
    }

    @java.lang.Override
    public void onResult(Object obj, String str) {
        activity.onMeetingCreated((Meeting) obj, str);
    }
}
