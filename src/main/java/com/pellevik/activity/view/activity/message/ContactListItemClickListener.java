package com.pellevik.activity.view.activity.message;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Item click listener that passes the list captured at creation, along with the click arguments,
 * to ContactListActivity$1's onItemClick.
 */
final class ContactListItemClickListener implements AdapterView.OnItemClickListener {
    private final ContactListActivity$1 outer;
    private final List items;

    private ContactListItemClickListener(ContactListActivity$1 contactListActivity$1, List list) {
        this.outer = contactListActivity$1;
        this.items = list;
    }

    public static AdapterView.OnItemClickListener create(ContactListActivity$1 contactListActivity$1, List list) {
        return new ContactListItemClickListener(contactListActivity$1, list);
    }

    @java.lang.Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        outer.onItemClick(items, parent, view, position, id);
    }
}
