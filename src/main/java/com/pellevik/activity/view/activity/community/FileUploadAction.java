/*
 * Wraps a stored FileUploader and parameter map as an RxJava Action1. Each item it receives is
 * cast to a File array and passed, with both stored values, to the static
 * TopicDetailActivity.uploadFiles.
 */
package com.pellevik.activity.view.activity.community;

import com.pellevik.activity.presenter.FileUploader;

import java.io.File;
import java.util.Map;

import rx.functions.Action1;

final class FileUploadAction implements Action1
{
    private final FileUploader uploader;
    private final Map          params;

    private FileUploadAction(FileUploader uploader, Map params)
    {
        this.uploader = uploader;
        this.params = params;
    }

    public static Action1 create(FileUploader uploader, Map params)
    {
        return new FileUploadAction(uploader, params);
    }

    @Override
    public void call(Object o)
    {
        TopicDetailActivity.uploadFiles(uploader, params, (File[]) o);
    }
}
