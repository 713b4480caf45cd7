/*
 * Shows each Examiner as a data-bound row with a status icon and an avatar loaded through Glide.
 * The list passed to the constructor is kept by reference. Changes the caller makes to that list
 * appear once RecyclerView rebinds, and a null list gives zero rows.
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
import com.pellevik.activity.databinding.ItemExaminerListBinding;
import com.pellevik.activity.model.entity.Examiner;

import java.util.List;

public class ExaminerAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Not copied, and may be null, which getItemCount treats as empty.
     */
    private List<Examiner> examiners;

    public ExaminerAdapter(Context context, List<Examiner> examiners) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.examiners = examiners;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ExaminerViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, because RecyclerView attaches the root view when the row is
        // shown.
        ItemExaminerListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_examiner_list,
                null, false);
        ExaminerViewHolder holder = new ExaminerViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ExaminerViewHolder) holder, position);
    }

    public void bindViewHolder(ExaminerViewHolder holder, int position) {
        ItemExaminerListBinding binding = holder.getBinding();
        final Examiner examiner = examiners.get(position);
        binding.setExaminer(examiner);
        // Statuses "1" to "4" each pick an icon, and any other status leaves statusIcon as it was.
        // getStatus must return non-null, because equals is called on it.
        if (examiner.getStatus().equals("1")) {
            binding.statusIcon.setImageResource(R.mipmap.wait_examine);
        } else if (examiner.getStatus().equals("2")) {
            binding.statusIcon.setImageResource(R.mipmap.examine_success);
        } else if (examiner.getStatus().equals("3")) {
            binding.statusIcon.setImageResource(R.mipmap.examine_fail);
        } else if (examiner.getStatus().equals("4")) {
            binding.statusIcon.setImageResource(R.mipmap.icon_rollback);
        }
        // Loaded on every bind, so a recycled row's head image is replaced with this examiner's.
        Glide.with(context).load(examiner.getHeadphoto()).thumbnail(0.1f).into(binding.head);
    }

    @Override
    public int getItemCount() {
        return examiners == null ? 0 : examiners.size();
    }

    /**
     * Keeps the binding created in inflateViewHolder so that binds reach the row's views without
     * looking them up.
     */
    class ExaminerViewHolder extends RecyclerView.ViewHolder {

        private ItemExaminerListBinding binding;

        public ExaminerViewHolder(View itemView) {
            super(itemView);
        }

        public ItemExaminerListBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemExaminerListBinding binding) {
            this.binding = binding;
        }
    }
}
