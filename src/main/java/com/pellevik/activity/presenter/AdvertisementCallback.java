/*
 * Routes an advertisements response to ClassHomePresenter: onResult casts the untyped result to
 * XAdvertisements and calls showAdvertisements, so a payload of any other type fails with
 * ClassCastException.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XAdvertisements;
import com.pellevik.activity.network.ResultCallback;

final class AdvertisementCallback implements ResultCallback {

    private final ClassHomePresenter presenter;

    private AdvertisementCallback(ClassHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(ClassHomePresenter presenter) {
        return new AdvertisementCallback(presenter);
    }

    @Override
    public void onResult(Object obj) {
        presenter.showAdvertisements((XAdvertisements) obj);
    }
}
