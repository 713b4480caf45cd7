/*
 * Connects HttpSubscriber to AdHealthPresenter for the health list. onResult casts the result to
 * XHealths and calls handleHealths, which records the page size and notifies the view.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XHealths;
import com.pellevik.activity.network.ResultCallback;

final class HealthCallback implements ResultCallback {

    private final AdHealthPresenter presenter;

    private HealthCallback(AdHealthPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(AdHealthPresenter presenter) {
        return new HealthCallback(presenter);
    }

    @Override
    public void onResult(Object o) {
        presenter.handleHealths((XHealths) o);
    }
}
