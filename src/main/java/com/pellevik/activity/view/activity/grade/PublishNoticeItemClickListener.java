/*
 * Ties one AreaAdapter and one Dialog to a view click listener. A click calls the activity's
 * onAreaSelected with both and the clicked view, so the handler gets the adapter and dialog
 * current when the listener was built.
 */
package com.pellevik.activity.view.activity.grade;

import android.app.Dialog;
import android.view.View;

import com.pellevik.activity.view.adapter.AreaAdapter;

final class PublishNoticeItemClickListener implements View.OnClickListener {
    private final PublishNoticeActivity activity;
    private final AreaAdapter adapter;
    private final Dialog dialog;

    private PublishNoticeItemClickListener(PublishNoticeActivity activity,
                                           AreaAdapter adapter, Dialog dialog) {
        this.activity = activity;
        this.adapter = adapter;
        // All three references are fixed at creation, so a newly built dialog needs a new
        // listener.
        this.dialog = dialog;
    }

    public static View.OnClickListener create(PublishNoticeActivity activity,
                                              AreaAdapter adapter, Dialog dialog) {
        return new PublishNoticeItemClickListener(activity, adapter, dialog);
    }

    @Override
    public void onClick(View view) {
        activity.onAreaSelected(adapter, dialog, view);
    }

}
