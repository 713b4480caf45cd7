/*
 * Routes the delete-notice response to ClassHomePresenter.onDeleteResult after casting it to
 * HttpData; the private constructor leaves create as the only way to build one.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

final class DeleteNoticeCallback implements ResultCallback {

    private final ClassHomePresenter presenter;

    private DeleteNoticeCallback(ClassHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(ClassHomePresenter presenter) {
        return new DeleteNoticeCallback(presenter);
    }

    @Override
    public void onResult(Object obj) {
        presenter.onDeleteResult((HttpData) obj);
    }
}
