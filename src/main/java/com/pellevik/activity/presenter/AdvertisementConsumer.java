/*
 * Bridges the untyped ResultCallback to AdvertisementPresenter. create is the only way to build
 * one, and each result is handed to the package-private handleAds.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XAdvertisements;
import com.pellevik.activity.network.ResultCallback;

final class AdvertisementConsumer implements ResultCallback {

    private final AdvertisementPresenter presenter;

    private AdvertisementConsumer(AdvertisementPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(AdvertisementPresenter presenter) {
        return new AdvertisementConsumer(presenter);
    }

    @Override
    public void onResult(Object t) {
        // Any result that is not XAdvertisements throws ClassCastException here.
        presenter.handleAds((XAdvertisements) t);
    }
}
