/*
 * Rx Action1 that hands each emitted File array, together with the file map captured at creation,
 * to the album activity's uploadFiles.
 */
package com.pellevik.activity.view.activity.grade;

import java.io.File;
import java.util.Map;

final class AlbumUploadAction implements rx.functions.Action1 {
    private final AlbumActivity activity;
    private final Map fileMap;

    private AlbumUploadAction(AlbumActivity activity, Map map) {
        this.activity = activity;
        this.fileMap = map;
    }

    public static rx.functions.Action1 create(AlbumActivity activity, Map map) {
        return new AlbumUploadAction(activity, map);
    }

    @Override
    public void call(Object object) {
        // The cast throws ClassCastException if the emitted object is not a File[].
        this.activity.uploadFiles(fileMap, (File[]) object);
    }
}
