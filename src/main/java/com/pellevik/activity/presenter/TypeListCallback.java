/*
 * Adapter that casts a network result to XExamineTypes and passes it to the list presenter, which
 * forwards the type list to its listener.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XExamineTypes;
import com.pellevik.activity.network.ResultCallback;

final class TypeListCallback implements ResultCallback{

    private final ApproveListPresenter presenter;

    private TypeListCallback(ApproveListPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(ApproveListPresenter presenter){
        return new TypeListCallback(presenter);
    }

    @Override
    public void onResult(Object data) {
        presenter.handleTypes((XExamineTypes) data);
    }
}
