/*
 * Feeds Contact rows to a ListView-style list. getView inflates a data-bound row once, stores its
 * binding in a ContactViewHolder kept as the view's tag, and on later calls reuses that binding to
 * set the contact and have Glide load its head photo.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ItemContactListBinding;
import com.pellevik.activity.model.entity.Contact;

import java.util.List;

public class ContactAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Contact> contacts;

    /**
     * The context must stay valid for the adapter's life; it serves both the inflater and every
     * Glide load.
     */
    public ContactAdapter(Context context, List<Contact> contacts) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place rather than the
        // contact.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemContactListBinding binding;
        // A recycled view always carries the holder set in this branch, which is what makes the
        // cast in the else branch hold.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.item_contact_list, null, false);
            convertView = binding.getRoot();
            ContactViewHolder holder = new ContactViewHolder();
            holder.setBinding(binding);
            convertView.setTag(holder);
        } else {
            ContactViewHolder holder = (ContactViewHolder) convertView.getTag();
            binding = holder.getBinding();
        }
        Contact contact = contacts.get(position);
        binding.setContact(contact);
        // thumbnail(0.1f) first shows a one-tenth-size version of the photo while the full image
        // loads.
        Glide.with(context).load(contact.getHeadphoto()).thumbnail(0.1f).into(binding.head);
        return binding.getRoot();
    }

    class ContactViewHolder {
        ItemContactListBinding binding;

        public ItemContactListBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemContactListBinding binding) {
            this.binding = binding;
        }
    }
}
