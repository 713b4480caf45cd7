/*
 * Forwards vote-list responses to VotePresenter.showVotes, casting each untyped result to
 * XVoteSchool. Instances come only from create.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XVoteSchool;
import com.pellevik.activity.network.ResultCallback;

final class VoteConsumer implements ResultCallback {

    private final VotePresenter presenter;

    private VoteConsumer(VotePresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(VotePresenter presenter) {
        return new VoteConsumer(presenter);
    }

    @Override
    public void onResult(Object t) {
        // Any other result type throws ClassCastException.
        presenter.showVotes((XVoteSchool) t);
    }
}
