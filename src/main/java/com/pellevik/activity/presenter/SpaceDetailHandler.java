/*
 * Connects the untyped ResultCallback to SpaceDetailPresenter: onResult casts the result to
 * XSpaceDetail and passes it to onSpaceLoaded, which unwraps the space and forwards it to the
 * activity.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XSpaceDetail;
import com.pellevik.activity.network.ResultCallback;

final class SpaceDetailHandler implements ResultCallback {

    private final SpaceDetailPresenter presenter;

    private SpaceDetailHandler(SpaceDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(SpaceDetailPresenter presenter) {
        return new SpaceDetailHandler(presenter);
    }

    @Override
    public void onResult(Object data) {
        presenter.onSpaceLoaded((XSpaceDetail) data);
    }
}
