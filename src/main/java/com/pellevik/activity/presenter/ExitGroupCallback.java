/*
 * Routes the exit-group response to ParentMeetingPresenter.onExitResult after casting it to
 * HttpData. There, code 200 becomes showExitSuccess and any other code becomes showError.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

final class ExitGroupCallback implements ResultCallback {

    private final ParentMeetingPresenter presenter;

    private ExitGroupCallback(ParentMeetingPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(ParentMeetingPresenter presenter) {
        return new ExitGroupCallback(presenter);
    }

    @Override
    public void onResult(Object obj) {
        presenter.onExitResult(((HttpData) obj));
    }
}
