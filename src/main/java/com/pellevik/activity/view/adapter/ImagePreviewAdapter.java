/*
 * Shows images one below another as large square previews. A tap opens BigImageActivity at the
 * tapped index, which receives the full list of image paths. The constructor collects the paths
 * and measures the screen width once, and createHolder builds each ImageView from that width with
 * no layout file.
 */
package com.pellevik.activity.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Image;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.activity.BigImageActivity;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Image> images;
    /**
     * This list is built once in the constructor, so images added to the list afterwards are not
     * passed on to BigImageActivity.
     */
    private ArrayList<String> imagePaths;
    private int screenWidth;

    /**
     * images must not be null, because the loop calls size on it. The context must be an Activity,
     * because the cast to read the screen width would otherwise throw.
     */
    public ImagePreviewAdapter(Context context, List<Image> images) {
        this.context = context;
        this.images = images;
        imagePaths = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            imagePaths.add(images.get(i).getImagepath());
        }
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
    }

    /**
     * Sends every path along with the index of the tapped image, so the next screen opens at that
     * image.
     */
    private void openBigImage(int position, View view) {
        Intent intent = new Intent(context, BigImageActivity.class);
        intent.putExtra("images", imagePaths);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    public ImagePreviewViewHolder createHolder(ViewGroup parent, int viewType) {
        ImagePreviewViewHolder holder;
        ImageView view = new ImageView(context);
        int margins = RequestSigner.dpToPx(context, 5.0F);
        // The width leaves 4 margin units on each side, and the height equals the full screen
        // width. For example, with a screen 1080 px wide and a margin of 15 px, the image is 960
        // px wide and 1080 px tall, and 60 + 960 + 60 = 1080.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(screenWidth - margins * 8, screenWidth);
        params.setMargins(margins * 4, margins, margins * 4, margins);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(params);
        holder = new ImagePreviewViewHolder(view);
        return holder;
    }

    /**
     * The position is captured when the row is bound, so a tap opens the index the row had at that
     * time.
     */
    public void bindViewHolder(ImagePreviewViewHolder holder, final int position) {
        final Image image = images.get(position);
        ImageView imageView = (ImageView) holder.itemView;
        Glide.with(context).load(image.getImagepath()).placeholder(R.drawable.default_image).thumbnail(0.1f).into(imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBigImage(position, view);
            }
        });
    }

    class ImagePreviewViewHolder extends RecyclerView.ViewHolder {
        public ImagePreviewViewHolder(ImageView itemView) {
            super(itemView);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id of each item is its position.
        return position;
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ImagePreviewViewHolder) holder, position);
    }
}
