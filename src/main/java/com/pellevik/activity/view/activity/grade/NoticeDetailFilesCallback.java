/*
 * Receives a File array from RxJava and uploads it through the static
 * NoticeDetailActivity.uploadFiles. It uses the FileUploader and parameter map captured at
 * creation and holds no activity instance.
 */
package com.pellevik.activity.view.activity.grade;

import com.pellevik.activity.presenter.FileUploader;

import java.io.File;
import java.util.Map;

final class NoticeDetailFilesCallback implements rx.functions.Action1 {

    private final FileUploader uploader;
    private final Map params;

    private NoticeDetailFilesCallback(FileUploader uploader, Map params) {
        this.uploader = uploader;
        this.params = params;
    }

    public static rx.functions.Action1 create(FileUploader uploader, Map params) {
        return new NoticeDetailFilesCallback(uploader, params);
    }

    @Override
    public void call(Object t) {
        // A value that is not a File[] throws ClassCastException. A null value passes the cast and
        // reaches uploadFiles.
        File[] files = (File[]) t;
        NoticeDetailActivity.uploadFiles(uploader, params, files);
    }
}
