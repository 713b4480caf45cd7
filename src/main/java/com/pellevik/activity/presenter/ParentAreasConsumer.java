/*
 * Hands area-list responses to PublishNoticePresenter.showAreas. Built only through create, it
 * casts each untyped result to XParentAreas.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XParentAreas;
import com.pellevik.activity.network.ResultCallback;

final class ParentAreasConsumer implements ResultCallback {

    private final PublishNoticePresenter presenter;

    private ParentAreasConsumer(PublishNoticePresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(PublishNoticePresenter presenter) {
        return new ParentAreasConsumer(presenter);
    }

    @Override
    public void onResult(Object t) {
        // Another result type throws ClassCastException here, before the presenter is reached.
        presenter.showAreas((XParentAreas) t);
    }
}
