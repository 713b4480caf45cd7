/*
 * Routes the join-group response to ParentMeetingPresenter.onJoinResult after casting it to
 * HttpData. There, code 200 becomes showJoinSuccess and any other code becomes showError.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

final class JoinGroupCallback implements ResultCallback {

    private final ParentMeetingPresenter presenter;

    private JoinGroupCallback(ParentMeetingPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(ParentMeetingPresenter presenter) {
        return new JoinGroupCallback(presenter);
    }

    @Override
    public void onResult(Object obj) {
        presenter.onJoinResult(((HttpData) obj));
    }
}
