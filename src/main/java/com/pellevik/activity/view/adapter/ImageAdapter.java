/*
 * Shows images as square cells sized to fit three across the available width, and opens
 * BigImageActivity at the tapped index. The screen width is read once from the display, and only
 * when the context is a FragmentActivity. setItemWidthOffset can narrow that width before cells
 * are created. Image paths are collected up front so the viewer receives the whole list.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Image;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.activity.BigImageActivity;
import com.pellevik.activity.view.adapter.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseRecyclerAdapter {

    /**
     * Zero means unset, and in that case the first holder created falls back to screenWidth.
     */
    private int itemWidth = 0;
    private Context context;
    private List<Image> images;
    /**
     * Parallel to images by index, so the position in openBigImage points to the same image. It
     * stays null when no list is given.
     */
    private ArrayList<String> imagePaths;
    /**
     * Stays 0 when the context is not a FragmentActivity.
     */
    private int screenWidth;

    public ImageAdapter(Context context, List<Image> p) {
        this.context = context;
        if (p != null) {
            images = p;
            imagePaths = new ArrayList<>();
            for (int i = 0; i < p.size(); i++) {
                imagePaths.add(p.get(i).getImagepath());
            }
        }
        if (context instanceof FragmentActivity) {
            DisplayMetrics dm = new DisplayMetrics();
            ((FragmentActivity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
        }
        this.setAnimationType(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ImageViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        ImageViewHolder holder = new ImageViewHolder(imageView);
        // The size is computed from itemWidth when each holder is created, so setItemWidthOffset
        // must run before cells are created to affect them.
        if (itemWidth == 0) {
            itemWidth = this.screenWidth;
        }
        int margin = RequestSigner.dpToPx(context, 30.0f);
        // Subtracts the pixel value of 30dp and splits the rest three ways. With screenWidth 1080
        // and a margin of 90px, each cell is (1080 - 90) / 3 = 330px square.
        int imageWidth = (itemWidth - margin) / 3;
        int imageHeight = (itemWidth - margin) / 3;
        imageView.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.imageView = imageView;
        return holder;
    }

    /**
     * Sets the width to the screen width minus offset, so 1080 minus 60 gives 1020.
     */
    public void setItemWidthOffset(int offset) {
        itemWidth = screenWidth - offset;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ImageViewHolder) holder, position);
    }

    public void bindViewHolder(ImageViewHolder holder, final int position) {
        // With no image list, getItemCount is 0, so this guard only matters when bindViewHolder is
        // called directly.
        if (images != null) {
            String path = images.get(position).getImagepath();
            Glide.with(context).load(path).placeholder(R.drawable.default_image)
                    .thumbnail(0.1f).into(holder.imageView);
            holder.imageView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openBigImage(position, view);
                        }
                    }
            );
            startAnimation(holder.itemView, position);
        }
    }

    private void openBigImage(int position, View view) {
        Intent intent = new Intent(context, BigImageActivity.class);
        // Passes the full path list together with the tapped index so the viewer can start from
        // that image.
        intent.putExtra("images", imagePaths);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
