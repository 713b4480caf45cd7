package com.pellevik.activity.view.adapter;

import android.content.Context;

import com.pellevik.activity.model.entity.UploadAttachment;

import java.util.List;

/**
 * The attachment grid of UploadAttachmentAdapter for screens whose "add" tile asks for the storage
 * permissions first. The context must implement AttachmentListener.
 */
public class AttachmentAdapter extends UploadAttachmentAdapter {

    public AttachmentAdapter(Context context, List<UploadAttachment> attachments) {
        super(context, attachments);
    }

    public interface AttachmentListener extends UploadAttachmentAdapter.AttachmentListener {
        void requestStoragePermissions();

        // A tap on the "add" tile leads to the permission check.
        @Override
        default void onAddRequested() {
            requestStoragePermissions();
        }
    }
}
