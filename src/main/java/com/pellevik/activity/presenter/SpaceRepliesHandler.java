/*
 * Adapts the untyped ResultCallback to SpaceDetailPresenter: onResult casts the result to
 * XNoticeReplies and hands it to onRepliesLoaded, which forwards only its replylist to the
 * activity.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XNoticeReplies;
import com.pellevik.activity.network.ResultCallback;

final class SpaceRepliesHandler implements ResultCallback {

    private final SpaceDetailPresenter presenter;

    private SpaceRepliesHandler(SpaceDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(SpaceDetailPresenter presenter) {
        return new SpaceRepliesHandler(presenter);
    }

    @Override
    public void onResult(Object data) {
        presenter.onRepliesLoaded((XNoticeReplies) data);
    }
}
