/*
 * Adapts the untyped ResultCallback to SpaceDetailPresenter: onResult casts the delivered object
 * to XPraise and passes it to onPraiseResult, which forwards it unchanged to the activity.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XPraise;
import com.pellevik.activity.network.ResultCallback;

final class SpacePraiseHandler implements ResultCallback {

    private final SpaceDetailPresenter presenter;

    private SpacePraiseHandler(SpaceDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(SpaceDetailPresenter presenter) {
        return new SpacePraiseHandler(presenter);
    }

    @Override
    public void onResult(Object data) {
        presenter.onPraiseResult((XPraise) data);
    }
}
