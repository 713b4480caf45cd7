/*
 * Rx Action1 that gives each emitted File array, together with the file map captured at creation,
 * to the notice activity's uploadFiles.
 */
package com.pellevik.activity.view.activity.grade;

import java.io.File;
import java.util.Map;

final class UploadFilesCallback implements rx.functions.Action1 {
    private final PublishNoticeActivity activity;
    private final Map fileMap;

    private UploadFilesCallback(PublishNoticeActivity activity, Map map) {
        this.activity = activity;
        this.fileMap = map;
    }

    public static rx.functions.Action1 create(PublishNoticeActivity activity, Map map) {
        return new UploadFilesCallback(activity, map);
    }

    @Override
    public void call(Object object) {
        // Emissions that are not File[] throw ClassCastException here.
        this.activity.uploadFiles(this.fileMap, (File[]) object);
    }
}
