/*
 * Adapts a SelectionCallback result into AgreeActivity.onSubmitted. It holds the activity given to
 * create, so it can be passed wherever only the callback interface is accepted.
 */
package com.pellevik.activity.view.activity.examine;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.view.primary.BaseAddressPresenter.SelectionCallback;

final class AgreeResultListener implements SelectionCallback {

    private final AgreeActivity activity;

    private AgreeResultListener(AgreeActivity activity) {
        this.activity = activity;
    }

    public static SelectionCallback create(AgreeActivity activity) {
        return new AgreeResultListener(activity);
    }

    @Override
    public void onResult(Object o, String extra) {
        // The result is cast to HttpData; null passes through, and any other type throws
        // ClassCastException.
        activity.onSubmitted(((HttpData) o), extra);
    }
}
