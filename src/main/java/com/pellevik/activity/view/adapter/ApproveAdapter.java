/*
 * Feeds a RecyclerView with one data-bound row for each Approve, taken from the approves list by
 * position. onCreateViewHolder inflates the item layout and keeps its binding in the holder.
 * onBindViewHolder sets the entity, a status label from getStatusText and the avatar loaded
 * through Glide, then passes taps to the registered OnApproveClickListener. addApproves appends
 * rows or replaces them, then refreshes the whole list.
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
import com.pellevik.activity.databinding.ItemExamineListBinding;
import com.pellevik.activity.model.entity.Approve;
import com.pellevik.activity.view.adapter.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ApproveAdapter extends BaseRecyclerAdapter {

    private Context context;
    private LayoutInflater inflater;
    private OnApproveClickListener listener;
    /**
     * When the caller gives a list, the adapter holds that list itself rather than a copy, so
     * addApproves changes the same list.
     */
    private List<Approve> approves;

    public ApproveAdapter(Context context, List<Approve> approves) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        if (approves != null) {
            this.approves = approves;
        } else {
            this.approves = new ArrayList<Approve>();
        }
        this.setAnimationType(3);
    }

    /**
     * Maps status codes "0" to "4" to fixed labels, and any other code gives the empty string. The
     * status must be non-null, because equals is called on it.
     */
    public static String getStatusText(String status) {
        String result = "";
        if (status.equals("0")) {
            result = "全部";
        } else if (status.equals("1")) {
            result = "审批中";
        } else if (status.equals("2")) {
            result = "同意";
        } else if (status.equals("3")) {
            result = "不同意";
        } else if (status.equals("4")) {
            result = "已撤回";
        }
        return result;
    }

    public void setListener(OnApproveClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ApproveViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without a parent and without attaching, because RecyclerView attaches the root
        // view itself when the row is shown.
        ItemExamineListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_examine_list,
                null, false);
        ApproveViewHolder holder = new ApproveViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * A tap is ignored when no listener has been set.
     */
    private void notifyItemClick(Approve p, View view) {
        if (listener != null) {
            listener.onApproveClick(p);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ApproveViewHolder) holder, position);
    }

    public void bindViewHolder(ApproveViewHolder holder, int position) {
        final ItemExamineListBinding binding = holder.getBinding();
        // position must be within approves, and getItemCount keeps RecyclerView inside that range.
        final Approve approve = approves.get(position);
        binding.setApprove(approve);
        // Set on every bind so that a recycled row never keeps the previous item's label.
        binding.statusView.setText(getStatusText(approve.getStatus()));
        Glide.with(context).load(approve.getHeadphoto())
                .placeholder(R.drawable.default_image).thumbnail(0.1f).into(binding.avatar);
        // Each bind installs a new listener that captures this row's Approve, replacing the one
        // left by an earlier item.
        binding.getRoot().setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        notifyItemClick(approve, view);
                    }
                }
        );
        startAnimation(holder.itemView, position);
    }

    /**
     * With clear true the contents are replaced by p, and otherwise p is appended. p must be
     * non-null because addAll is called on it. notifyDataSetChanged redraws every row in both
     * cases.
     */
    public void addApproves(List<Approve> p, boolean clear) {
        if (clear) {
            approves.clear();
        }
        approves.addAll(p);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return approves == null ? 0 : approves.size();
    }

    /**
     * Pairs each row view with the binding created in inflateViewHolder, so setBinding must run
     * before any bind.
     */
    class ApproveViewHolder extends RecyclerView.ViewHolder {

        private ItemExamineListBinding binding;

        public ApproveViewHolder(View itemView) {
            super(itemView);
        }

        public ItemExamineListBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemExamineListBinding binding) {
            this.binding = binding;
        }
    }


    public interface OnApproveClickListener {
        void onApproveClick(Approve approve);
    }
}
