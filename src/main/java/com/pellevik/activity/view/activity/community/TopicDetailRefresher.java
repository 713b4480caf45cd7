/*
 * Connects PickPhotoAdapter's empty callback to the activity. When the adapter reports it has no
 * items left, the held TopicDetailActivity hides its image panel, using the display metrics
 * captured when this listener was created.
 */
package com.pellevik.activity.view.activity.community;

import android.util.DisplayMetrics;

import com.pellevik.activity.view.adapter.PickPhotoAdapter;

final class TopicDetailRefresher implements PickPhotoAdapter.OnEmptyListener
{
    private final TopicDetailActivity activity;
    private final DisplayMetrics metrics;

    private TopicDetailRefresher(TopicDetailActivity activity, DisplayMetrics
            metrics)
    {
        this.activity = activity;
        this.metrics = metrics;
    }

    public static PickPhotoAdapter.OnEmptyListener create(TopicDetailActivity activity, DisplayMetrics metrics)
    {
        return new TopicDetailRefresher(activity, metrics);
    }

    @Override
    public void onEmpty()
    {
        activity.hideImagePanel(metrics);
    }
}
