/*
 * Turns a list item click into a call to onTypeSelected on the SelectApproveTypeActivity. It adds
 * the adapter and item list captured at creation to the standard AdapterView click arguments.
 */
package com.pellevik.activity.view.activity.examine;

import android.view.View;
import android.widget.AdapterView;

import com.pellevik.activity.view.adapter.ChooseAdapter;

import java.util.List;

final class SelectApproveTypeItemClickListener implements AdapterView.OnItemClickListener {

    private final SelectApproveTypeActivity activity;

    /**
     * The adapter and items are the references passed to create. Replacing the activity's list
     * does not update them, so passing a different list needs a new listener.
     */
    private final ChooseAdapter adapter;

    private final List items;

    private SelectApproveTypeItemClickListener(SelectApproveTypeActivity activity, ChooseAdapter adapter, List items) {
        this.activity = activity;
        this.adapter = adapter;
        this.items = items;
    }

    public static AdapterView.OnItemClickListener create(SelectApproveTypeActivity activity, ChooseAdapter adapter, List items) {
        return new SelectApproveTypeItemClickListener(activity, adapter, items);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The parent, view, position and id from AdapterView are forwarded unchanged; this
        // listener does not check position against items.
        activity.onTypeSelected(adapter, items, parent, view, position, id);
    }
}
