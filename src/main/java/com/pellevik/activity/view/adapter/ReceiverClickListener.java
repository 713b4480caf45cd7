/*
 * Binds one row's Receiver and AddressItemBinding to its ReceiverAdapter, so a click forwards all
 * three, plus the clicked view, to onDefaultChanged. The constructor is private, so other classes
 * obtain instances through create.
 */
package com.pellevik.activity.view.adapter;

import android.view.View;

import com.pellevik.activity.databinding.AddressItemBinding;
import com.pellevik.activity.model.entity.Receiver;

final class ReceiverClickListener implements View.OnClickListener {

    private final ReceiverAdapter adapter;
    private final Receiver receiver;
    private final AddressItemBinding binding;

    private ReceiverClickListener(ReceiverAdapter adapter, Receiver receiver, AddressItemBinding binding) {
        this.adapter = adapter;
        this.receiver = receiver;
        this.binding = binding;
    }

    public static View.OnClickListener create(ReceiverAdapter adapter, Receiver receiver, AddressItemBinding binding) {
        return new ReceiverClickListener(adapter, receiver, binding);
    }

    @Override
    public void onClick(View view) {
        adapter.onDefaultChanged(receiver, binding, view);
    }
}
