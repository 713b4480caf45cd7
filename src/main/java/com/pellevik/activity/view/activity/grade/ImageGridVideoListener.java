/*
 * Relays a tap on a video in VideoSelectAdapter to ImageGridActivity.returnVideo, handing over the
 * tapped VideoEntity unchanged.
 */
package com.pellevik.activity.view.activity.grade;

import com.pellevik.activity.model.entity.VideoEntity;
import com.pellevik.activity.view.adapter.VideoSelectAdapter;

final class ImageGridVideoListener implements VideoSelectAdapter.OnVideoClickListener {

    /**
     * The only field; the listener adds no state of its own.
     */
    private final ImageGridActivity activity;

    private ImageGridVideoListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    public static VideoSelectAdapter.OnVideoClickListener create(ImageGridActivity activity) {
        return new ImageGridVideoListener(activity);
    }

    @Override
    public void onVideoClick(VideoEntity video) {
        activity.returnVideo(video);
    }
}
