/*
 * Rx Action1 that sends each emitted File array, plus the file map captured at creation, to the
 * upload handler's uploadFiles.
 */
package com.pellevik.activity.view.activity.grade;

import java.io.File;
import java.util.Map;

final class PublishSpaceUploadAction implements rx.functions.Action1 {
    private final PublishSpaceUploadHandler owner;
    private final Map fileMap;

    private PublishSpaceUploadAction(PublishSpaceUploadHandler handler, Map map) {
        this.owner = handler;
        this.fileMap = map;
    }

    public static rx.functions.Action1 create(PublishSpaceUploadHandler handler, Map map) {
        return new PublishSpaceUploadAction(handler, map);
    }

    @Override
    public void call(Object object) {
        // An emission that is not a File[] fails this cast with ClassCastException before
        // uploadFiles runs.
        this.owner.uploadFiles(this.fileMap, (File[]) object);
    }
}
