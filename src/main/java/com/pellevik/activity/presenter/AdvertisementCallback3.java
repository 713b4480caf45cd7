/*
 * Connects HttpSubscriber to AdHealthPresenter for the advertisement request. onResult casts the
 * untyped result to XAdvertisements and passes it to handleAdvertisements, so any other result
 * type throws ClassCastException.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XAdvertisements;
import com.pellevik.activity.network.ResultCallback;

final class AdvertisementCallback3 implements ResultCallback {

    private final AdHealthPresenter presenter;

    private AdvertisementCallback3(AdHealthPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(AdHealthPresenter presenter) {
        return new AdvertisementCallback3(presenter);
    }

    @Override
    public void onResult(Object o) {
        presenter.handleAdvertisements((XAdvertisements) o);
    }
}
