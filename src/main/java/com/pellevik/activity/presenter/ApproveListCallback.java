/*
 * Adapter that casts a network result to XApproves and passes it to the list presenter, which
 * records the page size and notifies its listener; other result types fail the cast.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XApproves;
import com.pellevik.activity.network.ResultCallback;

final class ApproveListCallback implements ResultCallback{

    private final ApproveListPresenter presenter;

    private ApproveListCallback(ApproveListPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(ApproveListPresenter presenter){
        return new ApproveListCallback(presenter);
    }

    @Override
    public void onResult(Object data) {
        presenter.handleApproves((XApproves) data);
    }
}
