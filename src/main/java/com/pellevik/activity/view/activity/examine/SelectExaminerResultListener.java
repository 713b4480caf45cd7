/*
 * Hands a SelectionCallback result to the static SelectExaminerActivity.showExaminers as a raw
 * List, along with the activity captured at creation.
 */
package com.pellevik.activity.view.activity.examine;

import com.pellevik.activity.view.primary.BaseAddressPresenter.SelectionCallback;

import java.util.List;

final class SelectExaminerResultListener implements SelectionCallback {

    private final SelectExaminerActivity activity;

    private SelectExaminerResultListener(SelectExaminerActivity activity) {
        this.activity = activity;
    }

    public static SelectionCallback create(SelectExaminerActivity activity) {
        return new SelectExaminerResultListener(activity);
    }

    @Override
    public void onResult(Object o, String extra) {
        // A non-List result throws ClassCastException; null and the extra string pass through
        // unchanged, and element types are not checked.
        SelectExaminerActivity.showExaminers(activity, ((List) o), extra);
    }
}
