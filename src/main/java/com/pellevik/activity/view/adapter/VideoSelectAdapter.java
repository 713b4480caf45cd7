/*
 * Lists local videos in a RecyclerView, one row per VideoEntity. Each row shows a preview that
 * Glide loads from the video's file path, plus the title, a formatted duration and a formatted
 * size. onCreateViewHolder inflates each holder with its binding, and onBindViewHolder fills it
 * from the entity at that position. A tap passes the row's entity to the listener set through
 * setItemClickListener, if one is set. A null entity list shows no rows.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ItemSelectVideoBinding;
import com.pellevik.activity.model.entity.VideoEntity;
import com.pellevik.activity.utils.FileSizeUtils;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.adapter.base.BaseRecyclerAdapter;

import java.io.File;
import java.util.List;

public class VideoSelectAdapter extends BaseRecyclerAdapter {
    private Context context;
    private List<VideoEntity> videoEntities;
    private OnVideoClickListener itemClickListener;

    class VideoViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set by createHolder right after construction and null until then.
         */
        ItemSelectVideoBinding binding;

        public ItemSelectVideoBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemSelectVideoBinding binding) {
            this.binding = binding;
        }

        public VideoViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnVideoClickListener {
        void onVideoClick(VideoEntity e);
    }

    public void setItemClickListener(OnVideoClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public VideoSelectAdapter(Context context, List<VideoEntity> videoEntities) {
        this.context = context;
        this.videoEntities = videoEntities;
        setAnimationType(3);
    }

    /**
     * When no listener is set, taps are dropped.
     */
    private void notifyItemClicked(final VideoEntity e, View v) {
        if (itemClickListener != null) {
            itemClickListener.onVideoClick(e);
        }
    }

    public VideoViewHolder createHolder(ViewGroup holder, int i) {
        ItemSelectVideoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
                R.layout.item_select_video, holder, false);
        VideoViewHolder viewHolder = new VideoViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public void bindHolder(VideoViewHolder viewHolder, int i) {
        ItemSelectVideoBinding videoItemBinding = viewHolder.getBinding();
        final VideoEntity e = videoEntities.get(i);
        // The preview is loaded from a file Uri built from the video's path. thumbnail(0.1f) first
        // shows a tenth-size version while the full image loads.
        Glide.with(context)
                .load(Uri.fromFile(new File(e.filePath)))
                .thumbnail(0.1f)
                .into(videoItemBinding.preview);
        String duration = RequestSigner.formatDuration(e.duration);
        String size = FileSizeUtils.formatSize(e.size);
        videoItemBinding.duration.setText(duration);
        // Concatenating with an empty string turns a null title into the text "null" instead of
        // passing null to setText.
        videoItemBinding.title.setText(e.title + "");
        videoItemBinding.size.setText(size);
        // A new listener is installed on every bind, and it carries the entity now shown at this
        // position.
        videoItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemClicked(e, v);
            }
        });

        // Hands the row and its position to the base adapter's animation, using the type set in
        // the constructor.
        startAnimation(viewHolder.itemView, i);

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no binding is attempted.
        return videoEntities == null ? 0 : videoEntities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((VideoViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

 }
