/*
 * Routes the stop-meeting response to ParentMeetingPresenter.onStopResult after casting it to
 * HttpData. There, code 200 becomes showStopSuccess and any other code becomes showError.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

final class StopMeetingCallback implements ResultCallback {

    private final ParentMeetingPresenter presenter;

    private StopMeetingCallback(ParentMeetingPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(ParentMeetingPresenter presenter) {
        return new StopMeetingCallback(presenter);
    }

    @Override
    public void onResult(Object obj) {
        presenter.onStopResult((HttpData)obj);
    }
}
