/*
 * When PickPhotoAdapter reports that it has become empty, calls NoticeDetailActivity.hideInputBar
 * with the DisplayMetrics captured at creation.
 */
package com.pellevik.activity.view.activity.grade;

import android.util.DisplayMetrics;

import com.pellevik.activity.view.adapter.PickPhotoAdapter;

final class NoticeDetailResizeListener implements PickPhotoAdapter.OnEmptyListener {

    private final NoticeDetailActivity activity;
    /**
     * The same DisplayMetrics object is passed on every onEmpty call.
     */
    private final DisplayMetrics metrics;

    private NoticeDetailResizeListener(NoticeDetailActivity activity, DisplayMetrics metrics) {
        this.activity = activity;
        this.metrics = metrics;
    }

    public static PickPhotoAdapter.OnEmptyListener create(NoticeDetailActivity activity, DisplayMetrics metrics) {
        return new NoticeDetailResizeListener(activity, metrics);
    }

    @Override
    public void onEmpty() {
        // Runs on each empty notification, so hideInputBar may be called more than once.
        activity.hideInputBar(metrics);
    }
}
