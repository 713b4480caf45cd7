/*
 * Answers an ImagePickerAdapter's add request. Each onAddRequested call starts the wrapped
 * PublishNoticeActivity's pickImages, and the listener holds no state beyond that activity.
 */
package com.pellevik.activity.view.activity.grade;

import com.pellevik.activity.view.adapter.ImagePickerAdapter;

final class PublishNoticeRetryCallback implements ImagePickerAdapter.ImagePickerListener {
    private final PublishNoticeActivity activity;

    private PublishNoticeRetryCallback(PublishNoticeActivity activity) {
        this.activity = activity;
    }

    public static ImagePickerAdapter.ImagePickerListener create(PublishNoticeActivity activity) {
        return new PublishNoticeRetryCallback(activity);
    }

    @Override
    public void onAddRequested() {
        activity.pickImages();
    }
}
