/*
 * Forwards a click to ReceiverAdapter.deleteReceiver, together with the clicked view and the
 * Receiver captured when the listener was made.
 */
package com.pellevik.activity.view.adapter;

import android.view.View;

import com.pellevik.activity.model.entity.Receiver;

final class ReceiverClickListener3 implements View.OnClickListener {
    private final ReceiverAdapter adapter;
    private final Receiver receiver;

    private ReceiverClickListener3(ReceiverAdapter adapter, Receiver receiver) {
        this.adapter = adapter;
        this.receiver = receiver;
    }

    /**
     * Gives each bound row its own listener, so a click acts on that row's receiver and not on
     * whatever the view showed before.
     */
    public static View.OnClickListener create(ReceiverAdapter adapter, Receiver receiver) {
        return new ReceiverClickListener3(adapter, receiver);
    }

    @Override
    public void onClick(View view) {
        adapter.deleteReceiver(receiver, view);
    }
}
