/*
 * Click listener for one forum row: it keeps the adapter and the Forum bound to that row and
 * passes both, with the clicked view, to ForumAdapter.openForum, which picks the screen to open.
 */
package com.pellevik.activity.view.adapter;

import android.view.View;

import com.pellevik.activity.model.entity.Forum;

final class ForumItemClickListener implements View.OnClickListener {
    private final ForumAdapter adapter;
    private final Forum forum;

    private ForumItemClickListener(ForumAdapter adapter, Forum forum) {
        this.adapter = adapter;
        this.forum = forum;
    }

    public static View.OnClickListener create(ForumAdapter adapter, Forum forum) {
        return new ForumItemClickListener(adapter, forum);
    }

    @Override
    public void onClick(View view) {
        adapter.openForum(forum, view);
    }
}
