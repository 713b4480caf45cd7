/*
 * Lists Health items as data-bound rows, each with an image loaded through Glide, and opens the
 * item's content in WebActivity when a row is tapped. The list starts empty and is replaced
 * through setHealths. setHealths notifies nothing, so redrawing after it is left to the caller.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.PsychologyProblemItemBinding;
import com.pellevik.activity.model.entity.Health;
import com.pellevik.activity.view.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class HealthAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts as an empty list and is only ever swapped for a copy, so a caller's list is never
     * held directly. getHealths, however, returns this internal list itself.
     */
    private List<Health> healths;

    public HealthAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        healths = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public HealthViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        PsychologyProblemItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_psychology_problem,
                null, false);
        HealthViewHolder holder = new HealthViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((HealthViewHolder) holder, position);
    }

    public void bindViewHolder(HealthViewHolder holder, int position) {
        PsychologyProblemItemBinding binding = holder.getBinding();
        final Health health = healths.get(position);
        binding.setHealth(health);
        // 0.2f asks Glide for a thumbnail at a fifth of the full size, which is shown while the
        // full image loads.
        Glide.with(context).load(health.getImagepath()).thumbnail(0.2f).into(binding.image);
        // Each bind installs a new listener that captures this row's Health item, replacing the
        // one left by an earlier item.
        binding.getRoot().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openWebPage(health, view);
                    }
                }
        );
    }

    private void openWebPage(Health health, View view) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", health.getTitle());
        intent.putExtra("url", health.getContenturl());
        context.startActivity(intent);
    }

    public List<Health> getHealths() {
        return healths;
    }

    /**
     * Copies the given list, so later changes to the argument do not reach the adapter. The
     * argument must be non-null.
     */
    public void setHealths(List<Health> healths) {
        this.healths = new ArrayList<>(healths);
    }

    @Override
    public int getItemCount() {
        return healths == null ? 0 : healths.size();
    }

    class HealthViewHolder extends RecyclerView.ViewHolder {

        private PsychologyProblemItemBinding binding;

        public HealthViewHolder(View itemView) {
            super(itemView);
        }

        public PsychologyProblemItemBinding getBinding() {
            return binding;
        }

        public void setBinding(PsychologyProblemItemBinding binding) {
            this.binding = binding;
        }
    }
}
