/*
 * Adapter that receives a network result and hands it, cast to XApproveDetail, to the presenter's
 * detail handler.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XApproveDetail;
import com.pellevik.activity.network.ResultCallback;

final class ApproveDetailCallback implements ResultCallback{

    private final ApproveDetailPresenter presenter;

    private ApproveDetailCallback(ApproveDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(ApproveDetailPresenter presenter){
        return new ApproveDetailCallback(presenter);
    }

    @Override
    public void onResult(Object data) {
        // A result of any other type fails here with ClassCastException.
        presenter.handleDetail((XApproveDetail) data);
    }
}
