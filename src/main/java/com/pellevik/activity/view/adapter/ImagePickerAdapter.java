/*
 * Lays out picked image paths followed by one extra tile that asks for more images. The list
 * passed to the constructor is kept by reference, so removeImage and addImages also change the
 * caller's list, and each change refreshes the whole view. Tapping the trailing tile calls the
 * registered ImagePickerListener; tapping a tile's delete badge removes that entry.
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
import com.pellevik.activity.databinding.PickPhotoItemBinding;
import com.pellevik.activity.utils.RequestSigner;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ImageViewHolder> {

    class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(View itemView) {
            super(itemView);
        }
        PickPhotoItemBinding binding;

        public PickPhotoItemBinding getBinding() {
            return binding;
        }

        public void setBinding(PickPhotoItemBinding binding) {
            this.binding = binding;
        }

    }

    private Context context;

    private List<String> images;

    private ImagePickerListener listener;

    public interface ImagePickerListener{
        void onAddRequested();
    }


    /**
     * Removing shifts later entries down one index; the full refresh rebinds every tile so each
     * delete listener picks up its new position.
     */
    private void removeImage(int position,View view){
        images.remove(position);
        notifyDataSetChanged();
    }

    private void onAddClicked(View view) {
        if(listener != null){
            listener.onAddRequested();
        }
    }

    public ImageViewHolder createHolder(ViewGroup parent, int viewType){
        PickPhotoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_pick_photo,null, false);
        ImageViewHolder holder = new ImageViewHolder(binding.getRoot());
        // Sizes are given in dp and converted to pixels: a 20dp delete badge pinned to the right
        // edge, and an 80dp image centred in a 100dp square tile.
        int deleteSize = RequestSigner.dpToPx(context, 20.0f);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(deleteSize,deleteSize);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        binding.deleteView.setLayoutParams(lp);
        int size = RequestSigner.dpToPx(context,100.0f);
        int imageSize = RequestSigner.dpToPx(context,80.0f);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(size,size);
        // Reassigning lp does not affect the delete badge, which already holds the first params
        // object.
        lp = new RelativeLayout.LayoutParams(imageSize,imageSize);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.image.setLayoutParams(lp);
        binding.getRoot().setLayoutParams(lp2);
        holder.setBinding(binding);
        return holder;
    }

    public List<String> getImages() {
        return images;
    }

    public ImagePickerAdapter(Context context,List<String> images) {
        this.context = context;
        if(images == null) {
            this.images = new ArrayList<>();
        }else{
            this.images = images;
        }
    }

    public void setListener(ImagePickerListener listener) {
        this.listener = listener;
    }

    public void bindHolder(ImageViewHolder holder,int position){
        // The last position is always the add tile; with three images the count is four, positions
        // 0 to 2 show images and position 3 shows the add icon.
        if(position < getItemCount() -1){
            Glide.with(context)
                    .load(images.get(position))
                    .thumbnail(0.1f)
                    .into(holder.getBinding().image);
            holder.getBinding().deleteView.setVisibility(View.VISIBLE);
            // Clears any add listener left on a recycled holder that previously showed the add
            // tile.
            holder.getBinding().getRoot().setOnClickListener(null);

        }else{
            Glide.with(context)
                    .load(R.mipmap.add_large_image)
                    .into(holder.getBinding().image);
            holder.getBinding().deleteView.setVisibility(View.GONE);
            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAddClicked(view);
                }
            });
        }
        // The delete listener is attached on every tile, including the add tile, where the badge
        // is GONE and so cannot be tapped.
        holder.getBinding().deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeImage(position,view);
            }
        });
    }

    public void addImages(List<String> images){
        if(this.images != null){
            this.images.addAll(images);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One more than the image count, to make room for the add tile; an empty list still yields
        // one tile.
        return images == null ? 1 : images.size() + 1;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        bindHolder(holder,position);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }
}
