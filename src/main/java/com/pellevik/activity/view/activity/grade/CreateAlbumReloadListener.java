/*
 * Bridges ImagePickerAdapter's add request to the album creation screen. It holds no state beyond
 * the activity it was created for.
 */
package com.pellevik.activity.view.activity.grade;

import com.pellevik.activity.view.adapter.ImagePickerAdapter;

/**
 * Forwards the adapter's add request to activity.pickImages().
 */
final class CreateAlbumReloadListener implements ImagePickerAdapter.ImagePickerListener {

    private final CreateAlbumActivity activity;

    private CreateAlbumReloadListener(CreateAlbumActivity activity) {
        this.activity = activity;
    }

    public static ImagePickerAdapter.ImagePickerListener create(CreateAlbumActivity activity) {
        return new CreateAlbumReloadListener(activity);
    }

    @Override
    public void onAddRequested() {
        // Each add request calls pickImages again; nothing here stops repeated calls.
        activity.pickImages();
    }
}
