/*
 * Adapts the presenter's SelectionCallback to AskActivity by casting the result object to HttpData
 * and passing it with the message to handleResult; create is the only way to build one.
 */
package com.pellevik.activity.view.activity.psychology;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

final class AskReplyCallback implements BaseAddressPresenter.SelectionCallback {

    private final AskActivity activity;

    private AskReplyCallback(AskActivity activity) {
        this.activity = activity;
    }

    public static BaseAddressPresenter.SelectionCallback create(AskActivity activity) {
        return new AskReplyCallback(activity);
    }

    @Override
    public void onResult(Object object, String message) {
        activity.handleResult((HttpData) object, message);
    }
}
