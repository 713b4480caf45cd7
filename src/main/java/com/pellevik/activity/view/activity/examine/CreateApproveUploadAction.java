/*
 * Rx action that hands each emitted value to CreateApproveActivity.upload, together with the
 * params map captured at creation.
 */
package com.pellevik.activity.view.activity.examine;

import java.io.File;
import java.util.Map;

final class CreateApproveUploadAction implements rx.functions.Action1 {

    private final CreateApproveActivity activity;
    private final Map params;

    private CreateApproveUploadAction(CreateApproveActivity activity, Map params) {
        this.activity = activity;
        this.params = params;
    }

    public static rx.functions.Action1 create(CreateApproveActivity activity, Map params) {
        return new CreateApproveUploadAction(activity, params);
    }

    @Override
    public void call(Object o) {
        // Each emitted value is cast to File[]; null passes through, and any other type throws
        // ClassCastException.
        activity.upload(params, ((File[]) o));
    }

}
