/*
 * Shows Receiver entries in a RecyclerView and forwards row actions to the host. The Context must
 * implement ReceiverListener, and bindItem wires each row's default checkbox, delete and edit
 * controls to small helpers that pass the receiver, or its id, to that listener. The list stays
 * empty until setReceivers stores a copy of the caller's list. That call does not notify the
 * adapter, and later changes to the caller's list don't show up without another setReceivers call.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.AddressItemBinding;
import com.pellevik.activity.model.entity.Receiver;

import java.util.ArrayList;
import java.util.List;

public class ReceiverAdapter extends RecyclerView.Adapter<ReceiverAdapter.AddressViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private ReceiverListener listener;
    private List<Receiver> receivers;

    public ReceiverAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // Casting here makes a Context that lacks ReceiverListener fail at construction with
        // ClassCastException.
        this.listener = (ReceiverListener) this.context;
    }

    final void deleteReceiver(Receiver receiver, View v) {
        listener.onReceiverDelete(receiver);
    }

    final void onDefaultChanged(Receiver receiver, AddressItemBinding binding, View v) {
        // The checkbox is read after the click has toggled it, so the value passed is the new
        // checked state.
        listener.onDefaultChanged(receiver.getId(), binding.defaultCheckBox.isChecked());
    }

    final void editReceiver(Receiver receiver, View v) {
        listener.onReceiverEdit(receiver.getId());
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        bindItem(holder, position);
    }
    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public AddressViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        AddressItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_address, null, false);
        AddressViewHolder addressViewHolder = new AddressViewHolder(binding.getRoot());
        addressViewHolder.setBinding(binding);
        return addressViewHolder;
    }

    public void bindItem(AddressViewHolder holder, int position) {
        AddressItemBinding binding = holder.getBinding();
        Receiver receiver = receivers.get(position);
        binding.setReceiver(receiver);
        // Listeners are set again on every bind, so a recycled row's controls act on the receiver
        // it now shows and not the one it showed before.
        binding.defaultCheckBox.setOnClickListener(v -> {
            onDefaultChanged(receiver, binding, v);
        });
        binding.delete.setOnClickListener(v -> {
            deleteReceiver(receiver, v);
        });
        binding.edit.setOnClickListener(v -> {
            editReceiver(receiver, v);
        });
    }

    public List<Receiver> getReceivers() {
        return receivers;
    }

    public void setReceivers(List<Receiver> receivers) {
        // ArrayList's copy constructor throws NullPointerException when given null.
        this.receivers = new ArrayList<>(receivers);
    }

    @Override
    public int getItemCount() {
        // The list has zero rows until setReceivers has run.
        return receivers == null ? 0 : receivers.size();
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        AddressItemBinding binding;

        public AddressViewHolder(View itemView) {
            super(itemView);
        }

        public AddressItemBinding getBinding() {
            return binding;
        }

        public void setBinding(AddressItemBinding binding) {
            this.binding = binding;
        }
    }


    public interface ReceiverListener {
        void onDefaultChanged(String receiverId, boolean isDefault);

        void onReceiverDelete(Receiver receiver);

        void onReceiverEdit(String receiverId);
    }
}
