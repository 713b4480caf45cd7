/*
 * Hooks NoticeListAdapter2's per-item action into NoticeListActivity, carrying that notice's id
 * and title.
 */
package com.pellevik.activity.view.activity.grade;

import com.pellevik.activity.view.adapter.NoticeListAdapter2;

/**
 * Forwards a notice item's (id, title) to activity.showDeleteDialog.
 */
final class NoticeListItemListener implements NoticeListAdapter2.OnNoticeActionListener {

    /**
     * The listener keeps this activity reachable for as long as the listener itself is reachable.
     */
    private final NoticeListActivity activity;

    private NoticeListItemListener(NoticeListActivity activity) {
        this.activity = activity;
    }

    public static NoticeListAdapter2.OnNoticeActionListener create(NoticeListActivity activity) {
        return new NoticeListItemListener(activity);
    }

    @Override
    public void onAction(String id, String title) {
        // Both strings are passed on unchecked; a null id or title reaches showDeleteDialog as is.
        activity.showDeleteDialog(id, title);
    }
}
