/*
 * Captures the Notice bound to one list row and, on tap, passes it to
 * NoticeListAdapter.openNotice, which starts NoticeDetailActivity with that notice's id.
 */
package com.pellevik.activity.view.adapter;

import android.view.View;

import com.pellevik.activity.model.entity.Notice;

final class NoticeClickListener implements View.OnClickListener {
    private final NoticeListAdapter adapter;
    private final Notice notice;

    private NoticeClickListener(NoticeListAdapter adapter, Notice notice) {
        this.adapter = adapter;
        this.notice = notice;
    }

    public static View.OnClickListener create(NoticeListAdapter adapter, Notice notice) {
        return new NoticeClickListener(adapter, notice);
    }

    @Override
    public void onClick(View v) {
        adapter.openNotice(this.notice,v);
    }
}
