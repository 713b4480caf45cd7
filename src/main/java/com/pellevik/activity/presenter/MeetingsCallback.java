/*
 * Routes a meeting page reply into MeetingPresenter2: the result is cast to XMeetings and given to
 * onMeetingsLoaded, which records the page size used for paging; other types throw
 * ClassCastException.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XMeetings;
import com.pellevik.activity.network.ResultCallback;

final class MeetingsCallback implements ResultCallback {
    private final MeetingPresenter2 presenter;

    private MeetingsCallback(MeetingPresenter2 presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(MeetingPresenter2 presenter) {
        return new MeetingsCallback(presenter);
    }

    @Override
    public void onResult(Object result) {
        presenter.onMeetingsLoaded((XMeetings) result);
    }
}
