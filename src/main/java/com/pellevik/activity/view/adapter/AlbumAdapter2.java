/*
 * Shows an album's images as a grid of square cells in a RecyclerView and switches between a
 * browsing mode and an edit mode. The constructor copies the given images and measures the screen
 * width, which createHolder then uses to size every cell. In browsing mode bindViewHolder makes a
 * tap on a picture open PictureDetailActivity, and in edit mode the tap is sent to the
 * AlbumEditPresenter instead. setImages and setEditable change the shared state and then call
 * refresh, which posts a message so the redraw runs through the handler.
 */
package com.pellevik.activity.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.AlbumGridItemBinding;
import com.pellevik.activity.model.entity.AlbumImage;
import com.pellevik.activity.presenter.AlbumEditPresenter;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.activity.community.PictureDetailActivity;
import com.pellevik.activity.view.adapter.base.BaseRecyclerAdapter;

import java.util.List;

public class AlbumAdapter2 extends BaseRecyclerAdapter {

    private Context context;

    /**
     * The adapter keeps its own list, so a later change to the caller's list does not show up here
     * until setImages is called.
     */
    private ObservableList<AlbumImage> albumImages = new ObservableArrayList<>();
    private String albumId;
    private AlbumEditPresenter uploader;

    /**
     * When this is true, each cell shows an overlay that hands its image to the presenter. When it
     * is false, the overlay is hidden and the picture opens its detail screen.
     */
    private boolean editable = false;

    /**
     * Stays 0 when the context is not an Activity, because only an Activity gives access to the
     * window manager used for measuring.
     */
    private int screenWidth;

    private int type;

    // Posts list refreshes through the main looper
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 is the only message handled, and refresh is the only code here that sends
            // it.
            switch (msg.what) {
                case 0:
                    AlbumAdapter2.this.notifyDataSetChanged();
                    break;
            }
        }
    };

    public AlbumAdapter2(Context context, List<AlbumImage> images, String albumid, int type) {
        this.context = context;
        this.uploader = new AlbumEditPresenter(context);
        this.albumId = albumid;
        this.type = type;
        if (images != null) {
            this.albumImages.addAll(images);
        }
        if (this.context instanceof Activity) {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
        } else {
            screenWidth = 0;
        }
        setAnimationType(0);
    }

    /**
     * Passes the chosen image, the album id and the type number on to PictureDetailActivity. The
     * view argument is not used.
     */
    private void openDetail(int position, View image) {
        Intent intent = new Intent(context, PictureDetailActivity.class);
        intent.putExtra("image", albumImages.get(position));
        intent.putExtra("albumid", albumId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Hands the image to the presenter's show method. What happens to the image after that is
     * decided there, not in this adapter.
     */
    private void deleteImage(AlbumImage image, View view) {
        uploader.show(image);
    }

    public AlbumViewHolder createHolder(ViewGroup parent, int viewType) {
        AlbumViewHolder holder;
        // The layout is inflated with no parent, so the adapter sets the cell size itself on the
        // next lines.
        AlbumGridItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_album_grid, null, false);
        holder = new AlbumViewHolder(binding.getRoot());
        // four square cells per row
        int gridwidth = (screenWidth - RequestSigner.dpToPx(context, 30.0F)) / 4;
        // The 30dp is taken off the screen width before dividing by four, and each cell is as tall
        // as it is wide. For example, if screenWidth is 1080 and dpToPx returns 90, each cell is
        // (1080 - 90) / 4 = 247 px square.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridwidth, gridwidth);
        binding.getRoot().setLayoutParams(params);
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void refresh() {
        // Nothing is redrawn straight away. notifyDataSetChanged runs later, when the handler
        // processes message 0.
        handler.sendEmptyMessage(0);
    }

    public void bindViewHolder(AlbumViewHolder holder, final int position) {
        AlbumGridItemBinding binding = holder.getBinding();
        final AlbumImage image = albumImages.get(position);
        Glide.with(context).load(image.getImagepath()).placeholder(R.drawable.default_image).thumbnail(0.1f).into(binding.image);

        // A recycled holder can arrive here from either mode, so every branch sets the overlay's
        // visibility explicitly.
        if (editable) {
            binding.overlay.setImageResource(R.mipmap.edit_overlay);
            binding.overlay.setVisibility(View.VISIBLE);
            binding.overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteImage(image, view);
                }
            });
        } else {
            binding.overlay.setVisibility(View.GONE);
            binding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDetail(position, view);
                }
            });
        }
        // The item view and its position go to the animation set up by setAnimationType(0) in the
        // constructor.
        startAnimation(holder.itemView, position);
    }

    /**
     * When clearold is false the new images are added after the current ones. images must not be
     * null, because addAll would throw a NullPointerException.
     */
    public void setImages(List<AlbumImage> images, boolean clearold) {
        if (clearold) {
            albumImages.clear();
        }
        albumImages.addAll(images);

        refresh();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        refresh();
    }

    public boolean isEditable() {
        return editable;
    }

    class AlbumViewHolder extends RecyclerView.ViewHolder {
        AlbumGridItemBinding binding;

        public AlbumViewHolder(View itemView) {
            super(itemView);
        }

        public AlbumGridItemBinding getBinding() {
            return binding;
        }

        public void setBinding(AlbumGridItemBinding binding) {
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return albumImages == null ? 0 : albumImages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((AlbumViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
