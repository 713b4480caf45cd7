/*
 * Shows a list of Member entries in a RecyclerView, with one data-bound row per member.
 * onCreateViewHolder delegates to createHolder, which inflates the row binding and stores it on a
 * MemberViewHolder. onBindViewHolder casts back to that holder, and bindHolder pushes the member
 * into the binding and loads its head photo with Glide. The member list is kept by reference, so a
 * caller that changes it must notify the adapter itself.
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
import com.pellevik.activity.databinding.ItemMembersListBinding;
import com.pellevik.activity.model.entity.Member;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<Member> members;
    private LayoutInflater inflater;

    public MemberAdapter(Context context, List<Member> members) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.members = members;
    }

    public MemberViewHolder createHolder(ViewGroup parent,int viewType) {
        // Inflated without a parent, so the root gets no layout params from the RecyclerView; the
        // full-width, wrap-content params set below supply them instead.
        ItemMembersListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_members_list, null, false);
        MemberViewHolder holder = new MemberViewHolder(binding.getRoot());

        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(params);

        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(MemberViewHolder holder, int i) {
        ItemMembersListBinding binding = holder.getBinding();
        Member member = members.get(i);
        binding.setMember(member);
        // The binding does not set the photo itself: Glide loads the member's head photo URL into
        // the head view, with the request tied to the adapter's context.
        Glide.with(context).load(member.getHeadphoto()).into(binding.head);
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception, so bindHolder is not called with
        // any index.
        return members == null ? 0 : members.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder viewHolder = (MemberViewHolder) holder;
        bindHolder(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {
        private ItemMembersListBinding binding;

        public ItemMembersListBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemMembersListBinding binding) {
            this.binding = binding;
        }

        public MemberViewHolder(View itemView) {
            super(itemView);
        }
    }
}
