/*
 * Shows contacts with a checkbox each and tracks which ones are selected. The selection lives in a
 * boolean array that runs parallel to the contact list and is sized once in the constructor.
 * Tapping a row flips its flag and refreshes, and bindHolder copies the flag into the checkbox.
 * setAllChecked sets every flag at once, and getCheckedContacts walks the array to return the
 * selected contacts in list order. The array is never resized, so the contact list must keep its
 * length after construction.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ItemSelectContactBinding;
import com.pellevik.activity.model.entity.Contact;
import com.pellevik.activity.view.adapter.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContactSelectAdapter extends BaseRecyclerAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<Contact> contacts;



    /**
     * checked[i] is the selection state of contacts.get(i), and every flag starts false. Example:
     * three contacts with only the middle one tapped give {false, true, false}.
     */
    private boolean[] checked;

    public ContactSelectAdapter(Context context, List<Contact> contacts) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.contacts = contacts;
        // contacts must not be null at this point, because its size fixes the array length.
        // getItemCount does allow a null list.
        this.checked = new boolean[contacts.size()];
        setAnimationType(3);
    }

    /**
     * The checkbox is set from the array only while a row is being bound. After flipping the flag,
     * refresh() is called on the base adapter to bring the screen in line.
     */
    private void toggleChecked(int position, View v) {
        checked[position] = !checked[position];
        refresh();
    }

    /**
     * 创建contactviewholder
     */
    public ContactViewHolder createHolder(ViewGroup holder, int i) {
        ItemSelectContactBinding itemSelectContactBinding = DataBindingUtil.inflate(inflater,
                R.layout.item_select_contact, null, false);
        ContactViewHolder viewHolder = new ContactViewHolder(itemSelectContactBinding.getRoot
                ());
        viewHolder.setBinding(itemSelectContactBinding);
        return viewHolder;
    }

    public void bindHolder(final ContactViewHolder holder, final int position) {
        ItemSelectContactBinding itemSelectContactBinding = holder.getBinding();
        Contact contact = contacts.get(position);
        itemSelectContactBinding.username.setText(contact.getUsername());
        String photoUrl = contact.getHeadphoto();
        Glide.with(context)
                .load(photoUrl)
                .thumbnail(0.1f)
                .into(itemSelectContactBinding.head);
        // The checkbox mirrors the array and keeps no state of its own. A recycled row therefore
        // shows the flag of the contact it now holds.
        itemSelectContactBinding.checkBox.setChecked(checked[position]);
        itemSelectContactBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was last bound.
                toggleChecked(position, v);
            }
        });
        startAnimation(holder.itemView, position);
    }

    /**
     * The parameter shadows the field, so the array is reached through this.checked.
     */
    public void setAllChecked(boolean checked) {
        for (int i = 0; i < this.checked.length; i++)
            this.checked[i] = checked;
        refresh();
    }

    public List<Contact> getCheckedContacts() {
        List<Contact> cs = new ArrayList<>();
        // Example: flags {true, false, true} return contacts 0 and 2 in that order. With no flag
        // set, the result is an empty list, never null.
        for (int i = 0; i < checked.length; i++) {
            if (checked[i])
                cs.add(contacts.get(i));
        }
        return cs;
    }

    @Override
    public int getItemCount() {
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ContactViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup holder, int i) {
        return createHolder(holder, i);
    }

    /**
     * ContactViewHolder，一个item对应一个
     */

    class ContactViewHolder extends RecyclerView.ViewHolder {

        private ItemSelectContactBinding binding;

        public ContactViewHolder(View itemView) {
            super(itemView);
        }

        public ItemSelectContactBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemSelectContactBinding binding) {
            this.binding = binding;
        }
    }
}
