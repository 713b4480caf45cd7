/*
 * Rx action holding a CreateTopicActivity and a request parameter map; each emitted value is cast
 * to File[] and handed, with the map, to upload.
 */
package com.pellevik.activity.view.activity.community;

import java.io.File;
import java.util.Map;

import rx.functions.Action1;

final class CreateTopicUploadAction implements Action1 {
    private final CreateTopicActivity activity;
    private final Map params;

    private CreateTopicUploadAction(CreateTopicActivity activity, Map params) {
        this.activity = activity;
        this.params = params;
    }

    public static Action1 create(CreateTopicActivity activity, Map params) {
        return new CreateTopicUploadAction(activity, params);
    }

    @Override
    public void call(Object files) {
        // The emitted value must be a File[], or the cast throws ClassCastException.
        activity.upload(params, (File[]) files);
    }
}
