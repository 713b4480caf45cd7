/*
 * Implements BaseAddressPresenter.SelectionCallback for FeedbackActivity, forwarding each result
 * and its string to the activity's static onSubmitResult with the activity held since create.
 */
package com.pellevik.activity.view.activity.mine;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

final class FeedbackResultCallback implements BaseAddressPresenter.SelectionCallback {
    private final FeedbackActivity activity;

    private FeedbackResultCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    public static BaseAddressPresenter.SelectionCallback create(FeedbackActivity activity) {
        return new FeedbackResultCallback(activity);
    }

    @Override
    public void onResult(Object o, String s) {
        // The result is cast to HttpData, so a non-null object of another type throws
        // ClassCastException before onSubmitResult runs.
        FeedbackActivity.onSubmitResult(activity, (HttpData) o, s);
    }
}
