/*
 * Bridges the image adapter to the activity: when TopicImageAdapter reports an add click, it calls
 * pickImages on the CreateTopicActivity given at creation.
 */
package com.pellevik.activity.view.activity.community;

import com.pellevik.activity.view.adapter.TopicImageAdapter;

final class CreateTopicAdapterCallback implements TopicImageAdapter.OnAddClickListener {
    private final CreateTopicActivity activity;

    private CreateTopicAdapterCallback(CreateTopicActivity activity) {
        this.activity = activity;
    }

    public static TopicImageAdapter.OnAddClickListener create(CreateTopicActivity activity) {
        return new CreateTopicAdapterCallback(activity);
    }

    @Override
    public void onAddRequested() {
        // Nothing from the adapter is passed along; pickImages gets no arguments.
        activity.pickImages();
    }
}
