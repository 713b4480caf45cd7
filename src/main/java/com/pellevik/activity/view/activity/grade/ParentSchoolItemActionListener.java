/*
 * Turns an action on a NoticeListAdapter2 row into a delete dialog. Each onAction call passes the
 * row's title and id, with the wrapped activity, to the static
 * ParentSchoolActivity.showDeleteDialog.
 */
package com.pellevik.activity.view.activity.grade;

import com.pellevik.activity.view.adapter.NoticeListAdapter2;

final class ParentSchoolItemActionListener implements NoticeListAdapter2.OnNoticeActionListener {
    private final ParentSchoolActivity activity;

    private ParentSchoolItemActionListener(ParentSchoolActivity activity) {
        this.activity = activity;
    }

    public static NoticeListAdapter2.OnNoticeActionListener create(ParentSchoolActivity activity) {
        return new ParentSchoolItemActionListener(activity);
    }

    @Override
    public void onAction(String title, String id) {
        ParentSchoolActivity.showDeleteDialog(activity, title, id);
    }
}
