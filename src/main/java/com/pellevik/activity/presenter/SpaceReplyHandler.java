/*
 * Adapts the untyped ResultCallback to SpaceDetailPresenter: onResult casts the result to XReply
 * and hands it to onReplyResult, which forwards its result field to the activity.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XReply;
import com.pellevik.activity.network.ResultCallback;

final class SpaceReplyHandler implements ResultCallback {

    private final SpaceDetailPresenter presenter;

    private SpaceReplyHandler(SpaceDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(SpaceDetailPresenter presenter) {
        return new SpaceReplyHandler(presenter);
    }

    @Override
    public void onResult(Object data) {
        presenter.onReplyResult((XReply) data);
    }
}
