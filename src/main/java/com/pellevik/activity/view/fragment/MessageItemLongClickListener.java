/*
 * Forwards a long press on a list row to MessageFragment.onConversationLongClick with the
 * AdapterView arguments unchanged. The fragment's boolean is returned as is, and AdapterView
 * treats true as the long press being consumed.
 */
package com.pellevik.activity.view.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Implement the item long click callback.
 */
final class MessageItemLongClickListener implements AdapterView.OnItemLongClickListener {
    private final MessageFragment fragment;

    private MessageItemLongClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Creates the item long click listener.
     */
    public static AdapterView.OnItemLongClickListener create(MessageFragment fragment) {
        return new MessageItemLongClickListener(fragment);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        return fragment.onConversationLongClick(adapterView, view, i, l);
    }
}
