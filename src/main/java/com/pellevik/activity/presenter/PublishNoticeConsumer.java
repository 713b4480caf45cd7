/*
 * Delivers publish responses to PublishNoticePresenter.showNoticeResult, casting each untyped
 * result to XPublishNotice. create is the only way to obtain one, and the presenter it holds is
 * final.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XPublishNotice;
import com.pellevik.activity.network.ResultCallback;

final class PublishNoticeConsumer implements ResultCallback {

    private final PublishNoticePresenter presenter;

    private PublishNoticeConsumer(PublishNoticePresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(PublishNoticePresenter presenter) {
        return new PublishNoticeConsumer(presenter);
    }

    @Override
    public void onResult(Object t) {
        presenter.showNoticeResult((XPublishNotice) t);
    }
}
