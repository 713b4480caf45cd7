/*
 * Acts as an RxJava Action1 that receives a File array and hands it to
 * CreateAlbumActivity.uploadFiles, together with the parameter map captured at creation.
 */
package com.pellevik.activity.view.activity.grade;

import java.io.File;
import java.util.Map;

final class CreateAlbumFilesCallback implements rx.functions.Action1 {

    private final CreateAlbumActivity activity;
    /**
     * The same map object is passed on every call.
     */
    private final Map params;

    private CreateAlbumFilesCallback(CreateAlbumActivity activity, Map params) {
        this.activity = activity;
        this.params = params;
    }

    public static rx.functions.Action1 create(CreateAlbumActivity activity, Map params) {
        return new CreateAlbumFilesCallback(activity, params);
    }

    @Override
    public void call(Object t) {
        // The raw Action1 type delivers Object, so a value that is not a File[] throws
        // ClassCastException here.
        File[] files = (File[]) t;
        activity.uploadFiles(params, files);
    }
}
