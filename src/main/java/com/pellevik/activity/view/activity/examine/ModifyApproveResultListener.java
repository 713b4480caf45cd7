/*
 * Feeds a SelectionCallback result to the static ModifyApproveActivity.handleResult. The activity
 * captured at creation is supplied as its first argument.
 */
package com.pellevik.activity.view.activity.examine;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.view.primary.BaseAddressPresenter.SelectionCallback;

final class ModifyApproveResultListener implements SelectionCallback {

    private final ModifyApproveActivity activity;

    private ModifyApproveResultListener(ModifyApproveActivity activity) {
        this.activity = activity;
    }

    public static SelectionCallback create(ModifyApproveActivity activity) {
        return new ModifyApproveResultListener(activity);
    }

    @Override
    public void onResult(Object o, String extra) {
        // The result is cast to HttpData; null passes through, and any other type throws
        // ClassCastException before handleResult runs.
        ModifyApproveActivity.handleResult(activity, (HttpData) o, extra);
    }
}
