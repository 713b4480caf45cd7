/*
 * Answers the image picker adapter's add request by calling the publish activity's
 * openImagePicker; the adapter supplies no data and none is passed along.
 */
package com.pellevik.activity.view.activity.grade;


import com.pellevik.activity.view.adapter.ImagePickerAdapter;

final class PublishSpaceRefreshCallback implements ImagePickerAdapter.ImagePickerListener {
    private final PublishSpaceActivity activity;

    private PublishSpaceRefreshCallback(PublishSpaceActivity activity) {
        this.activity = activity;
    }

    public static ImagePickerAdapter.ImagePickerListener create(PublishSpaceActivity activity) {
        return new PublishSpaceRefreshCallback(activity);
    }

    @Override
    public void onAddRequested() {
        this.activity.openImagePicker();
    }
}
