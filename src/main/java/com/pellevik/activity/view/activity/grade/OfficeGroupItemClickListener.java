/*
 * Binds one SchoolGroup and the GroupAdapter that shows it to a view click listener. A tap calls
 * the static GroupAdapter.openChat with that adapter, that group and the tapped view.
 */
package com.pellevik.activity.view.activity.grade;

import android.view.View;

import com.pellevik.activity.model.entity.SchoolGroup;

final class OfficeGroupItemClickListener implements View.OnClickListener {
    private final OfficeGroupActivity.GroupAdapter adapter;
    private final SchoolGroup group;

    private OfficeGroupItemClickListener(OfficeGroupActivity.GroupAdapter adapter,
                                         SchoolGroup group) {
        this.adapter = adapter;
        // The group is fixed when the listener is created, so each row needs its own listener
        // instance.
        this.group = group;
    }

    public static View.OnClickListener create(OfficeGroupActivity.GroupAdapter adapter,
                                              SchoolGroup group) {
        return new OfficeGroupItemClickListener(adapter, group);
    }

    @Override
    public void onClick(View view) {
        OfficeGroupActivity.GroupAdapter.openChat(adapter, group, view);
    }

}
