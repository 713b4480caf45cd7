/*
 * Adapts the network layer's untyped ResultCallback to SpaceListPresenter: onResult casts the
 * delivered object to HttpData and passes it to onDeleted, which reloads the space list from its
 * first page.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

final class DeleteSpaceHandler implements ResultCallback {

    private final SpaceListPresenter presenter;

    private DeleteSpaceHandler(SpaceListPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(SpaceListPresenter presenter) {
        return new DeleteSpaceHandler(presenter);
    }

    @Override
    public void onResult(Object data) {
        presenter.onDeleted((HttpData) data);
    }
}
