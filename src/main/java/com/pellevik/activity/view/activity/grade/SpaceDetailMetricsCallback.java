/*
 * When the photo adapter reports it is empty, calls the static
 * SpaceDetailActivity.closeImageSelector with the activity and the display metrics captured at
 * creation.
 */
package com.pellevik.activity.view.activity.grade;

import android.util.DisplayMetrics;

import com.pellevik.activity.view.adapter.PickPhotoAdapter;


final class SpaceDetailMetricsCallback implements PickPhotoAdapter.OnEmptyListener {
    private final SpaceDetailActivity activity;
    /**
     * Held by reference and passed on at each empty event.
     */
    private final DisplayMetrics metrics;

    private SpaceDetailMetricsCallback(SpaceDetailActivity activity, DisplayMetrics metrics) {
        this.activity = activity;
        this.metrics = metrics;
    }

    public static PickPhotoAdapter.OnEmptyListener create(SpaceDetailActivity activity, DisplayMetrics metrics) {
        return new SpaceDetailMetricsCallback(activity, metrics);
    }

    @Override
    public void onEmpty() {
        SpaceDetailActivity.closeImageSelector(this.activity, this.metrics);
    }
}
