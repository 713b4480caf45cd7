/*
 * Bridges the Rx subscription in VideoFinder.find to the finder. The raw Action1 receives the
 * emitted value, casts it unchecked to a video list and calls notifyFound.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.entity.VideoEntity;

import java.util.List;

import rx.functions.Action1;

final class VideoFoundAction implements Action1 {
    private final VideoFinder finder;

    private VideoFoundAction(VideoFinder finder) {
        this.finder = finder;
    }

    public static Action1 of(VideoFinder finder) {
        return new VideoFoundAction(finder);
    }

    @Override
    public void call(Object videoEntities) {
        finder.notifyFound((List<VideoEntity>) videoEntities);
    }

}
