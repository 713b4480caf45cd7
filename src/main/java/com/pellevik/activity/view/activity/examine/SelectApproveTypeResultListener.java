/*
 * Passes a SelectionCallback result to the static SelectApproveTypeActivity.showTypes as a List,
 * together with the activity captured when create was called.
 */
package com.pellevik.activity.view.activity.examine;

import com.pellevik.activity.view.primary.BaseAddressPresenter.SelectionCallback;

import java.util.List;

final class SelectApproveTypeResultListener implements SelectionCallback {

    private final SelectApproveTypeActivity activity;

    private SelectApproveTypeResultListener(SelectApproveTypeActivity activity) {
        this.activity = activity;
    }

    public static SelectionCallback create(SelectApproveTypeActivity activity) {
        return new SelectApproveTypeResultListener(activity);
    }

    @Override
    public void onResult(Object o, String extra) {
        // The result is cast to a raw List; null passes through, a non-List throws
        // ClassCastException, and element types are not checked here.
        SelectApproveTypeActivity.showTypes(activity, ((List) o), extra);
    }
}
