/*
 * Shows attachments as a row of fixed-size read-only tiles. Picture files (jpg, jpeg and png) show
 * the image itself, and any other file shows an icon for its type. A tap on a tile goes to the
 * hosting context, which must implement ImageActionListener, because the constructor casts the
 * context to it. The caller's list is kept by reference and is not copied.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.AttachmentUploadItemBinding;
import com.pellevik.activity.model.entity.Image;
import com.pellevik.activity.utils.FileIconUtils;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.adapter.base.BaseRecyclerAdapter;

import java.util.List;

public class ImageAdapter2 extends BaseRecyclerAdapter {

    private Context context;
    private List<Image> images;
    private LayoutInflater inflater;
    private ImageActionListener listener;

    public ImageAdapter2(Context context, List<Image> images) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.images = images;
        // If the context does not implement ImageActionListener, this cast throws a
        // ClassCastException while the adapter is being built.
        this.listener = (ImageActionListener) this.context;
        this.setAnimationType(0);
    }

    /**
     * Forwards the image that was tapped. The view argument is not used.
     */
    private void onImageClick(Image path, View view) {
        listener.onAttachmentClick(path);
    }

    public ImageViewHolder createHolder(ViewGroup parent, int viewType) {
        ImageViewHolder holder;
        // The layout is inflated without a parent, so both sizes are set in code below.
        AttachmentUploadItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_attachment_upload, null, false);
        holder = new ImageViewHolder(binding.getRoot());
        holder.setBinding(binding);
        // An 80dp image is centred in a 100dp square tile, which leaves 10dp of space on each
        // side.
        int imagesize = RequestSigner.dpToPx(context, 80.0F);
        int layoutsize = RequestSigner.dpToPx(context, 100.0F);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imagesize, imagesize);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(layoutsize, layoutsize);
        binding.image.setLayoutParams(params);
        binding.getRoot().setLayoutParams(layoutParams);
        return holder;
    }

    public void bindViewHolder(ImageViewHolder holder, int position) {
        AttachmentUploadItemBinding binding = holder.getBinding();
        final Image image = images.get(position);
        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onImageClick(image, view);
            }
        });
        // The icon resource id is worked out on every bind, but it is only used in the branch for
        // files that are not pictures.
        int defaultImage = FileIconUtils.getFileIcon(image.getImagepath());
        // This takes the text after the last dot, so "dir/a.b.png" gives "png". With no dot,
        // lastIndexOf returns -1 and the whole path comes back. The comparison below
        // ignores case, so "JPG" is shown as a picture.
        String postfix = image.getImagepath().substring(image.getImagepath().lastIndexOf(".") + 1);
        // pictures are shown themselves, other files by their type icon
        if (postfix.equalsIgnoreCase("jpg") || postfix.equalsIgnoreCase("jpeg") || postfix.equalsIgnoreCase("png")) {
            Glide.with(context).load(image.getImagepath()).placeholder(R.drawable.default_image).thumbnail(0.1f).into(binding.image);
        } else {
            Glide.with(context).load(defaultImage).placeholder(R.drawable.default_image).into(binding.image);
        }
        // The delete button is hidden on every bind, so no tile in this adapter can be removed.
        binding.deleteButton.setVisibility(View.GONE);
        startAnimation(holder.itemView, position);
    }

    /**
     * The hosting context implements this interface to receive tapped attachments.
     */
    public static interface ImageActionListener {
        void onAttachmentClick(Image image);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        AttachmentUploadItemBinding binding;

        public ImageViewHolder(View itemView) {
            super(itemView);
        }

        public AttachmentUploadItemBinding getBinding() {
            return binding;
        }

        public void setBinding(AttachmentUploadItemBinding binding) {
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as having no items, but bindViewHolder calls images.get without
        // checking for null.
        return images == null ? 0 : images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ImageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
