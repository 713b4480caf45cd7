/*
 * Passes each pull-to-refresh gesture from a SwipyRefreshLayout to
 * FileListFragment.onRefreshDirection, with the swipe direction intact. This lets the fragment
 * tell a pull at the top edge from one at the bottom; the listener keeps no state beyond the
 * fragment captured in create.
 */
package com.pellevik.activity.view.fragment;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

/**
 * Implements the view swipe callback.
 */
final class FileListSwipeListener implements SwipyRefreshLayout.OnRefreshListener {
    private final FileListFragment fragment;

    private FileListSwipeListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Creates the swipe listener.
     */
    public static SwipyRefreshLayout.OnRefreshListener create(FileListFragment fragment) {
        return new FileListSwipeListener(fragment);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        fragment.onRefreshDirection(swipyRefreshLayoutDirection);
    }
}
