package com.pellevik.activity.view.adapter;

import android.content.Context;

import java.util.List;

/**
 * The picked images of a new topic, followed by the "add" cell. The grid itself is
 * ImagePickerAdapter's.
 */
public class TopicImageAdapter extends ImagePickerAdapter {

    /**
     * Called when the trailing add cell is tapped.
     */
    public interface OnAddClickListener extends ImagePickerAdapter.ImagePickerListener {
    }

    public TopicImageAdapter(Context context, List<String> images) {
        super(context, images);
    }
}
