/*
 * Rx Action1 that, for each emitted File array, calls the static SpaceDetailActivity.uploadFiles
 * with the uploader and file map captured at creation.
 */
package com.pellevik.activity.view.activity.grade;

import com.pellevik.activity.presenter.FileUploader;

import java.io.File;
import java.util.Map;

final class SpaceDetailUploadAction implements rx.functions.Action1 {
    private final FileUploader uploader;
    private final Map fileMap;

    private SpaceDetailUploadAction(FileUploader uploader, Map map) {
        this.uploader = uploader;
        this.fileMap = map;
    }

    public static rx.functions.Action1 create(FileUploader uploader, Map map) {
        return new SpaceDetailUploadAction(uploader, map);
    }

    @Override
    public void call(Object object) {
        // The cast fails with ClassCastException if the emission is not a File[].
        SpaceDetailActivity.uploadFiles(this.uploader, this.fileMap, (File[]) object);
    }
}
