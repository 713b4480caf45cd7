/*
 * Forwards the list's load-more event to StarTeacherActivity.loadMore, which fetches the page the
 * index currently points to; instances come only from create.
 */
package com.pellevik.activity.view.activity.psychology;

import com.pellevik.activity.view.widget.LoadRecyclerView;

final class TeacherLoadMoreListener implements LoadRecyclerView.LoadingListener {

    private final StarTeacherActivity activity;

    private TeacherLoadMoreListener(StarTeacherActivity activity) {
        this.activity = activity;
    }

    public static LoadRecyclerView.LoadingListener create(StarTeacherActivity activity) {
        return new TeacherLoadMoreListener(activity);
    }

    @Override
    public void onLoadMore() {
        activity.loadMore();
    }
}
