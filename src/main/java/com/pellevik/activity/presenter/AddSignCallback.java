/*
 * Lets an HttpSubscriber deliver an add-sign response: onResult casts the untyped result to XSign
 * and passes it to the owning NoticeDetailPresenter's handleSign.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XSign;
import com.pellevik.activity.network.ResultCallback;

final class AddSignCallback implements ResultCallback {

    private final NoticeDetailPresenter presenter;

    private AddSignCallback(NoticeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback of(NoticeDetailPresenter presenter) {
        return new AddSignCallback(presenter);
    }

    @Override
    public void onResult(Object o) {
        presenter.handleSign((XSign) o);
    }
}
