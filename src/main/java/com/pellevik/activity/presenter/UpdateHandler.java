/*
 * Adapts the untyped ResultCallback to UpdatePresenter: onResult casts the delivered object to
 * XUpdate and passes it to onUpdateResult, which forwards it unchanged to the context.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XUpdate;
import com.pellevik.activity.network.ResultCallback;

final class UpdateHandler implements ResultCallback {

    private final UpdatePresenter presenter;

    private UpdateHandler(UpdatePresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(UpdatePresenter presenter) {
        return new UpdateHandler(presenter);
    }

    @Override
    public void onResult(Object data) {
        presenter.onUpdateResult((XUpdate) data);
    }
}
