/*
 * Routes a vote detail response to VoteDetailPresenter.showVoteDetail after casting it to
 * XVoteDetail. The presenter then hands the wrapped result object to its view.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XVoteDetail;
import com.pellevik.activity.network.ResultCallback;

final class VoteDetailAction implements ResultCallback {
    private final VoteDetailPresenter presenter;

    private VoteDetailAction(VoteDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(VoteDetailPresenter presenter) {
        return new VoteDetailAction(presenter);
    }

    @Override
    public void onResult(Object o) {
        presenter.showVoteDetail((XVoteDetail) o);
    }
}
