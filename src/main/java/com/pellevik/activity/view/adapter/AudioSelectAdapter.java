/*
 * Shows a list of audio entries in a RecyclerView, one row per entity, with a fixed music icon,
 * the title, a formatted duration and a formatted size. Rows are built in two steps.
 * onCreateViewHolder inflates a data-bound row and keeps its binding on the holder, then
 * onBindViewHolder fills that binding from the entity at the row's position. A tap on a row passes
 * that row's entity to the listener set through setItemClickListener, if one is set.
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
import com.pellevik.activity.databinding.ItemSelectVideoBinding;
import com.pellevik.activity.model.entity.AudioEntity;
import com.pellevik.activity.utils.FileSizeUtils;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.adapter.base.BaseRecyclerAdapter;

import java.util.List;

public class AudioSelectAdapter extends BaseRecyclerAdapter {
    private Context context;
    /**
     * Backing list, read by position in bindHolder and in getItemCount. It must not be null,
     * because getItemCount calls size() on it directly.
     */
    private List<AudioEntity> audioEntities;
    private OnAudioClickListener itemClickListener;

    class AudioViewHolder extends RecyclerView.ViewHolder {

        AudioViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Set by createHolder right after the holder is built; bindHolder reads it back to reach
         * the row's views.
         */
        ItemSelectVideoBinding binding;

        public ItemSelectVideoBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemSelectVideoBinding binding) {
            this.binding = binding;
        }
    }

    public interface OnAudioClickListener {
        void onAudioClick(AudioEntity e);
    }

    public void setItemClickListener(OnAudioClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AudioSelectAdapter(Context context, List<AudioEntity> audioEntities) {
        this.context = context;
        this.audioEntities = audioEntities;
        setAnimationType(3);
    }

    /**
     * Forwards the entity of the tapped row. When no listener has been set, the tap is dropped.
     */
    private void notifyItemClicked(final AudioEntity e, View v) {
        if (itemClickListener != null) {
            itemClickListener.onAudioClick(e);
        }
    }

    public AudioViewHolder createHolder(ViewGroup holder, int i) {
        // The row layout is shared with the video picker, so the same binding class drives both
        // adapters.
        ItemSelectVideoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
                R.layout.item_select_video, null, false);
        AudioViewHolder viewHolder = new AudioViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public void bindHolder(AudioViewHolder viewHolder, int i) {
        ItemSelectVideoBinding videoItemBinding = viewHolder.getBinding();
        // Final so the anonymous click listener below can capture it. Each bind installs a new
        // listener that holds the entity now shown at this position.
        final AudioEntity e = audioEntities.get(i);
        // The preview always shows the bundled music drawable, whatever the entry is.
        Glide.with(context).load(R.drawable.music).into(videoItemBinding.preview);
        // Duration and size come from the entity as raw values and are turned into display text by
        // the two helpers before being set on the views.
        String duration = RequestSigner.formatDuration(e.duration);
        String size = FileSizeUtils.formatSize(e.size);
        videoItemBinding.duration.setText(duration);
        videoItemBinding.title.setText(e.title);
        videoItemBinding.size.setText(size);
        videoItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemClicked(e, v);
            }
        });

        // Hands the row and its position to the base adapter's animation, using the type chosen in
        // the constructor.
        startAnimation(viewHolder.itemView, i);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((AudioViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return audioEntities.size();
    }
}
