package com.pellevik.activity.view.activity.message;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Item click listener that passes the list captured at creation, along with the click arguments,
 * to ContactListActivity's onItemClick.
 */
final class ContactListItemClickListener implements AdapterView.OnItemClickListener {
    private final ContactListActivity outer;
    private final List items;

    private ContactListItemClickListener(ContactListActivity contactListActivity, List list) {
        this.outer = contactListActivity;
        this.items = list;
    }

    public static AdapterView.OnItemClickListener create(ContactListActivity contactListActivity, List list) {
        return new ContactListItemClickListener(contactListActivity, list);
    }

    @java.lang.Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        outer.onItemClick(items, parent, view, position, id);
    }
}
