/*
 * Routes the meeting-status response to ParentMeetingPresenter.onMeetingStatus after casting it to
 * XMeetingStatus. That handler unboxes the status field, so a null status throws
 * NullPointerException.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XMeetingStatus;
import com.pellevik.activity.network.ResultCallback;

final class MeetingStatusCallback implements ResultCallback {

    private final ParentMeetingPresenter presenter;

    private MeetingStatusCallback(ParentMeetingPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(ParentMeetingPresenter presenter) {
        return new MeetingStatusCallback(presenter);
    }

    @Override
    public void onResult(Object obj) {
        presenter.onMeetingStatus((XMeetingStatus)obj);
    }
}
