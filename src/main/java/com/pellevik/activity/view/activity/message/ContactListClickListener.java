/*
 * Forwards every click on the view it is set on to ContactListActivity.onBackClick, passing the
 * clicked view. Instances come only from create, since the constructor is private.
 */
package com.pellevik.activity.view.activity.message;

import android.view.View;

final class ContactListClickListener implements View.OnClickListener {
    private final ContactListActivity activity;

    private ContactListClickListener(ContactListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ContactListActivity activity) {
        return new ContactListClickListener(activity);
    }

    @java.lang.Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}
