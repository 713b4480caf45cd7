/*
 * Shows a list of DownloadUser entries in a RecyclerView, binding each row through data binding
 * and loading its head photo with Glide. setUsers stores a private copy of the list, the item
 * count comes from that copy, and each bind reads the user at its position in the copy.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ItemDownsListBinding;
import com.pellevik.activity.model.entity.DownloadUser;

import java.util.ArrayList;
import java.util.List;

public class DownloadUserAdapter extends RecyclerView.Adapter<DownloadUserAdapter.UserViewHolder> {


    /**
     * Holds the row's binding so bindHolder can reach the generated views without looking them up
     * again.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {

        public UserViewHolder(View itemView) {
            super(itemView);
        }

        private ItemDownsListBinding binding;

        public ItemDownsListBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemDownsListBinding binding) {
            this.binding = binding;
        }

    }

    private Context context;
    private List<DownloadUser> users;

    private LayoutInflater inflater;

    public UserViewHolder createHolder(ViewGroup parent, int viewType){
        // Inflating with a null parent yields a root without layout params, so they are set by
        // hand to full width and content height.
        ItemDownsListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_downs_list, null, false);
        RelativeLayout.LayoutParams lp= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(lp);
        UserViewHolder holder = new UserViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public List<DownloadUser> getUsers() {
        return users;
    }

    public void bindHolder(UserViewHolder holder, int position){
        ItemDownsListBinding binding = holder.getBinding();
        binding.setDownloadUser(users.get(position));
        // The 0.1 thumbnail shows a tenth-size version of the head photo while the full image
        // loads.
        Glide.with(context).
                load(users.get(position).getHeadphoto())
                .thumbnail(0.1f)
                .into(binding.head);
    }

    public DownloadUserAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public void setUsers(List<DownloadUser> users) {
        // Copies the list, so later changes to the caller's list do not reach the adapter;
        // getUsers hands out this copy, not the original.
        this.users = new ArrayList<>(users);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setUsers has been called.
        return users == null ? 0 : users.size();
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        bindHolder(holder,position);
    }
}
