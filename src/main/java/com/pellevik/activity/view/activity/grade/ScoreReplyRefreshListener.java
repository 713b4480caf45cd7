/*
 * Forwards swipe refreshes to the reply activity's loadReplies, putting a tag string fixed at
 * creation ahead of the direction, so every refresh from this listener passes the same tag.
 */
package com.pellevik.activity.view.activity.grade;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;


final class ScoreReplyRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    private final ScoreReplyActivity activity;
    /**
     * Passed as-is to loadReplies on every refresh; the listener never changes it.
     */
    private final String tag;

    private ScoreReplyRefreshListener(ScoreReplyActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    public static SwipyRefreshLayout.OnRefreshListener create(ScoreReplyActivity activity, String tag) {
        return new ScoreReplyRefreshListener(activity, tag);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        this.activity.loadReplies(this.tag, swipyRefreshLayoutDirection);
    }
}
