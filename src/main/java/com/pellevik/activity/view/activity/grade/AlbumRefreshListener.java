/*
 * Forwards a swipe-to-refresh gesture from a SwipyRefreshLayout to the album activity's
 * refreshImages, passing the direction through unchanged so the activity can tell a top pull from
 * a bottom pull.
 */
package com.pellevik.activity.view.activity.grade;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;


final class AlbumRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    private final AlbumActivity activity;

    private AlbumRefreshListener(AlbumActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way to get one.
     */
    public static SwipyRefreshLayout.OnRefreshListener create(AlbumActivity activity) {
        return new AlbumRefreshListener(activity);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        this.activity.refreshImages(swipyRefreshLayoutDirection);
    }
}
