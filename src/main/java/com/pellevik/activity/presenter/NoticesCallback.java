/*
 * Routes each page of notices to ClassHomePresenter.showNotices after casting it to XNotices. That
 * handler fills the adapter and advances the page counter that loadNotices reads.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XNotices;
import com.pellevik.activity.network.ResultCallback;

final class NoticesCallback implements ResultCallback {

    private final ClassHomePresenter presenter;

    private NoticesCallback(ClassHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(ClassHomePresenter presenter) {
        return new NoticesCallback(presenter);
    }

    @Override
    public void onResult(Object obj) {
        presenter.showNotices((XNotices) obj);
    }
}
