/*
 * Forwards a tap on a list row to MessageFragment.openConversation with all four AdapterView
 * arguments unchanged: the adapter view, the row view, its position and its row id. The fragment
 * can then look up the tapped conversation.
 */
package com.pellevik.activity.view.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Implements the item click callback.
 */
final class MessageItemClickListener implements AdapterView.OnItemClickListener {
    private final MessageFragment fragment;

    private MessageItemClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Creates the item click listener.
     */
    public static AdapterView.OnItemClickListener create(MessageFragment fragment) {
        return new MessageItemClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.openConversation(parent, view, position, id);
    }
}
