/*
 * Captures the Notice bound to one list row and, on long press, returns the result of
 * NoticeListAdapter.dispatchLongClick: true when an action listener received the notice, and false
 * when none is set.
 */
package com.pellevik.activity.view.adapter;

import android.view.View;

import com.pellevik.activity.model.entity.Notice;

final class NoticeLongClickListener implements View.OnLongClickListener {
    private final NoticeListAdapter adapter;
    private final Notice notice;

    private NoticeLongClickListener(NoticeListAdapter adapter, Notice notice) {
        this.adapter = adapter;
        this.notice = notice;
    }

    public static View.OnLongClickListener create(NoticeListAdapter adapter, Notice notice) {
        return new NoticeLongClickListener(adapter, notice);
    }

    @Override
    public boolean onLongClick(View v) {
        return adapter.dispatchLongClick(this.notice,v);
    }
}
