/*
 * Bridges a SelectionCallback result to the static DisagreeActivity.onSubmitResult. Because the
 * target is static, the activity bound at creation is passed to it explicitly.
 */
package com.pellevik.activity.view.activity.examine;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.view.primary.BaseAddressPresenter.SelectionCallback;

final class DisagreeResultListener implements SelectionCallback {

    private final DisagreeActivity activity;

    private DisagreeResultListener(DisagreeActivity activity) {
        this.activity = activity;
    }

    public static SelectionCallback create(DisagreeActivity activity) {
        return new DisagreeResultListener(activity);
    }

    @Override
    public void onResult(Object o, String extra) {
        // The result is cast to HttpData; null passes through, and any other type throws
        // ClassCastException before onSubmitResult runs.
        DisagreeActivity.onSubmitResult(activity, (HttpData) o, extra);
    }
}
