/*
 * Relays radio group selection changes to DownloadMembersActivity.onRadioChecked, passing the
 * group and the id of the newly checked button as received. It holds no state besides the activity
 * reference given to create.
 */
package com.pellevik.activity.view.activity.message;

import android.widget.RadioGroup;

final class DownloadMembersCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final DownloadMembersActivity activity;

    private DownloadMembersCheckedListener(DownloadMembersActivity downloadMembersActivity) {
        this.activity = downloadMembersActivity;
    }

    public static RadioGroup.OnCheckedChangeListener create(DownloadMembersActivity downloadMembersActivity) {
        return new DownloadMembersCheckedListener(downloadMembersActivity);
    }

    @java.lang.Override
    public void onCheckedChanged(RadioGroup group, int i) {
        activity.onRadioChecked(group, i);
    }
}
