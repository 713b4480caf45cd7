/*
 * Shows a list of images as square cells in a grid, each loaded with Glide, and opens
 * BigImageActivity at an image's position when it is tapped. The constructor copies each image
 * path into imagePaths and reads the screen width. setMargin then narrows the row width, and
 * createImageViewHolder divides that width into four cells. setMargin has to run before the first
 * holder is created, because a creation with no width set falls back to the full screen width.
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

public class ImageGridAdapter extends BaseRecyclerAdapter {

    private Context context;

    private List<Image> images;
    /**
     * Parallel to images and built once in the constructor. The whole list is sent together with
     * the tapped position.
     */
    private ArrayList<String> imagePaths;
    /**
     * Row width in pixels that the cells are cut from; 0 means it has not been set yet.
     */
    private int itemWidth = 0;
    /**
     * Stays 0 when the context is not a FragmentActivity.
     */
    private int screenWidth;

    public ImageGridAdapter(Context context, List<Image> images) {
        this.context = context;

        if (images != null) {
            this.images = images;
            imagePaths = new ArrayList<>();
            for (int i = 0; i < images.size(); i++)
                imagePaths.add(images.get(i).getImagepath());
        }

        if (context instanceof FragmentActivity) {
            DisplayMetrics dm = new DisplayMetrics();
            ((FragmentActivity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
        }

        setAnimationType(0);
    }

    private void openImage(int position, View v) {
        Intent intent = new Intent(context, BigImageActivity.class);
        intent.putExtra("images", imagePaths);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    public ImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        ImageViewHolder holder = new ImageViewHolder(imageView);

        // Four square cells per row of the available width
        if (itemWidth == 0) itemWidth = screenWidth;
        int margin = RequestSigner.dpToPx(context, 30);
        // The local itemWidth and itemHeight shadow the field. Example: screenWidth 1080 and a
        // setMargin of 270 px give a field of 810, and with a 90 px inner margin each cell is (810
        // - 90) / 4 = 180 px square; integer division drops any remainder.
        int itemWidth = (this.itemWidth - margin) / 4;
        int itemHeight = (this.itemWidth - margin) / 4;
        imageView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        holder.imageView = imageView;

        return holder;
    }

    public void setMargin(int margin) {
        // Depends on screenWidth, so it only has effect after the constructor has read the
        // display, and only holders created afterwards use it.
        this.itemWidth = screenWidth - margin;
    }

    public void bindImageViewHolder(ImageViewHolder holder, int position) {
        // With images null the item count is 0, so the adapter never binds a row in that case.
        if (images == null) return;
        String path = images.get(position).getImagepath();
        // thumbnail(0.1f) first shows the same image at a tenth of its size while the full one
        // loads.
        Glide.with(context).load(path).placeholder(R.drawable.default_image).thumbnail(0.1f).into(holder.imageView);
        // Uses the position as it was when the row was bound.
        holder.imageView.setOnClickListener(v -> openImage(position, v));
        startAnimation(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImageViewHolder((ImageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageViewHolder(parent, viewType);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public ImageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
