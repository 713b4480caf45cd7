/*
 * Receives a network result through the untyped ResultCallback interface and passes it on as
 * HttpData to EditImageActivity.showResult.
 */
package com.pellevik.activity.view.activity.grade;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

/**
 * Forwards the network result to activity.showResult(data).
 */
final class EditImageResultCallback implements ResultCallback {

    private final EditImageActivity activity;

    private EditImageResultCallback(EditImageActivity activity) {
        this.activity = activity;
    }

    public static ResultCallback create(EditImageActivity activity) {
        return new EditImageResultCallback(activity);
    }

    @Override
    public void onResult(Object data) {
        // A result that is not HttpData throws ClassCastException here. A null result passes the
        // cast and reaches showResult as null.
        activity.showResult((HttpData) data);
    }
}
