package com.pellevik.activity.presenter;

import android.content.Context;

/**
 * Attachment upload helper: holds the screen that hears the upload progress and outcome.
 */

public class AttachmentUploader {
    private Context context;
    private UploadListener listener;

    /**
     * The context must implement UploadListener, or construction throws a RuntimeException.
     */
    public AttachmentUploader(Context context) {
        this.context = context;
        if (this.context instanceof UploadListener) {
            listener = (UploadListener) this.context;
        } else {
            throw new RuntimeException("Activity must implements UploadListener");
        }
    }

    public interface UploadListener {
        void onUploadProgress(int progress);

        void onUploadSucceeded();

        void onUploadResult(String message);
    }
}
