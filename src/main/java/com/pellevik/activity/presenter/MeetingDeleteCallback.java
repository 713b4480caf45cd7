/*
 * Routes the reply to a meeting deletion into MeetingPresenter2: each result is cast to HttpData
 * and passed to handleResult, which shows it on the view; a different type throws
 * ClassCastException.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

final class MeetingDeleteCallback implements ResultCallback {
    private final MeetingPresenter2 presenter;

    private MeetingDeleteCallback(MeetingPresenter2 presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(MeetingPresenter2 presenter) {
        return new MeetingDeleteCallback(presenter);
    }

    @Override
    public void onResult(Object result) {
        presenter.handleResult((HttpData) result);
    }
}
