/*
 * Shows the attachments picked for upload as fixed-size tiles, followed by one extra tile at the
 * end that asks the hosting context for more. Each attachment tile shows a Glide preview for jpg,
 * jpeg and png paths and a file-type icon for other paths, plus a delete button that removes it.
 * Attachments are added one at a time or in bulk and read back through getAttachments, and every
 * change calls refresh from the base adapter. The context must implement AttachmentListener,
 * because the add tile reports to it.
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
import com.pellevik.activity.model.entity.UploadAttachment;
import com.pellevik.activity.utils.FileIconUtils;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.adapter.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class UploadAttachmentAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * May be null until the first add. A list passed in is kept by reference, not copied.
     */
    private List<UploadAttachment> attachments;
    private LayoutInflater inflater;
    private AttachmentListener listener;

    public UploadAttachmentAdapter(Context context, List<UploadAttachment> attachments) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.attachments = attachments;
        // The cast throws ClassCastException at construction if the context does not implement
        // AttachmentListener.
        this.listener = (AttachmentListener) context;
        setAnimationType(0);
    }

    private void removeAttachment(int position, View v) {
        // Removes by the position captured when the row was last bound.
        attachments.remove(position);
        refresh();
    }

    private void onAddClick(View v) {
        listener.onAddRequested();
    }

    public AttachmentViewHolder createAttachmentViewHolder(ViewGroup parent, int viewType) {
        AttachmentUploadItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_attachment_upload, null, false);
        AttachmentViewHolder holder = new AttachmentViewHolder(binding.getRoot());
        holder.setBinding(binding);
        // The image is an 80 dp square centred in a 100 dp square tile.
        int width = RequestSigner.dpToPx(context, 80);
        int margin = RequestSigner.dpToPx(context, 100);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(width, width);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(margin, margin);
        binding.image.setLayoutParams(imageParams);
        binding.getRoot().setLayoutParams(params);
        return holder;
    }

    public void addAttachment(UploadAttachment attachment) {
        if (attachments != null) {
            attachments.add(attachment);
        } else {
            attachments = new ArrayList<>();
            attachments.add(attachment);
        }
        refresh();
    }

    public void bindViewHolder(AttachmentViewHolder holder, int position) {
        AttachmentUploadItemBinding binding = holder.getBinding();
        // The last item is the "add attachment" tile
        if (position == getItemCount() - 1) {
            binding.deleteButton.setVisibility(View.GONE);
            // Sets the icon directly rather than through Glide.
            binding.image.setImageResource(R.mipmap.add_large_image);
            binding.image.setOnClickListener(v -> onAddClick(v));
        } else {
            // Clears the add listener that a holder recycled from the add tile may still carry, so
            // tapping an attachment does nothing.
            binding.image.setOnClickListener(v -> {
            });
            UploadAttachment entity = attachments.get(position);
            // Looked up for every attachment but only used when the path is not jpg, jpeg or png.
            int resource = FileIconUtils.getFileIcon(entity.filePath);
            // The type is the text after the last dot and is matched ignoring case, so "a.JPG" gets
            // a preview. A path with no dot gets the file-type icon.
            String type = entity.filePath.substring(entity.filePath.lastIndexOf(".") + 1);
            if (type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("jpeg") || type.equalsIgnoreCase("png")) {
                Glide.with(context).load(entity.filePath).placeholder(R.drawable.default_image).thumbnail(0.1f).into(binding.image);
            } else {
                Glide.with(context).load(resource).placeholder(R.drawable.default_image).into(binding.image);
            }
            // Made visible again because a holder recycled from the add tile has it GONE.
            binding.deleteButton.setVisibility(View.VISIBLE);
            binding.deleteButton.setOnClickListener(v -> removeAttachment(position, v));
        }
        startAnimation(holder.itemView, position);
    }

    public void addAttachments(List<UploadAttachment> attachments) {
        if (this.attachments != null) {
            this.attachments.addAll(attachments);
        } else {
            // When no list is held yet, the given list itself is kept, so later adds also change
            // the caller's list.
            this.attachments = attachments;
        }
        refresh();
    }

    public List<UploadAttachment> getAttachments() {
        // When nothing is held yet, a new empty list is returned and not stored, so adding to it
        // does not reach the adapter.
        return attachments == null ? new ArrayList<>() : attachments;
    }

    // One extra item for the "add attachment" tile
    @Override
    public int getItemCount() {
        // A null list still yields the add tile on its own.
        return attachments == null ? 1 : (attachments.size() + 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((AttachmentViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAttachmentViewHolder(parent, viewType);
    }

    class AttachmentViewHolder extends RecyclerView.ViewHolder {

        AttachmentUploadItemBinding binding;

        public AttachmentViewHolder(View itemView) {
            super(itemView);
        }

        public AttachmentUploadItemBinding getBinding() {
            return binding;
        }

        public void setBinding(AttachmentUploadItemBinding binding) {
            this.binding = binding;
        }
    }

    public interface AttachmentListener {
        void onAddRequested();
    }
}
