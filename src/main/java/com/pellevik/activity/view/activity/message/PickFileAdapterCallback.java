/*
 * Turns a FileSelectAdapter click position into a PickFileActivity.returnFile call, pairing the
 * position with the activity and list captured at create.
 */
package com.pellevik.activity.view.activity.message;

import com.pellevik.activity.view.adapter.FileSelectAdapter;

import java.util.List;

final class PickFileAdapterCallback implements FileSelectAdapter.OnFileClickListener {
    private final PickFileActivity activity;
    /**
     * Only the reference is stored, so any later change the owner makes to the list is what
     * returnFile sees.
     */
    private final List items;

    private PickFileAdapterCallback(PickFileActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    public static FileSelectAdapter.OnFileClickListener create(PickFileActivity activity, List items) {
        return new PickFileAdapterCallback(activity, items);
    }

    @Override
    public void onFileClick(int position) {
        PickFileActivity.returnFile(activity, items, position);
    }
}
