/*
 * Routes the outcome of a vote request to VoteDetailPresenter.onVoteActionResult as HttpData.
 * There it is toasted and then reported to the view as success or error.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

final class VoteResultAction implements ResultCallback {
    private final VoteDetailPresenter presenter;

    private VoteResultAction(VoteDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(VoteDetailPresenter presenter) {
        return new VoteResultAction(presenter);
    }

    @Override
    public void onResult(Object o) {
        presenter.onVoteActionResult((HttpData) o);
    }
}
