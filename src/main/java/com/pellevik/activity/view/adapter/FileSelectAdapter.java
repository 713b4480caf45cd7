/*
 * Lists file entries in a RecyclerView and hands each row's FileEntity to the row's data-bound
 * layout, which displays it. A tap reports the row's position, not the entity, to the listener set
 * through setItemListener, so the caller looks it up in its own copy of the list. Holders are
 * created and bound in two steps, with the binding kept on the holder between them.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ItemFindFileBinding;
import com.pellevik.activity.model.entity.FileEntity;
import com.pellevik.activity.view.adapter.base.BaseRecyclerAdapter;

import java.util.List;

public class FileSelectAdapter extends BaseRecyclerAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * May be null. getItemCount then reports zero rows, so bindHolder is never reached.
     */
    private List<FileEntity> files;

    /**
     * 选中条目监听器
     */
    private OnFileClickListener itemListener;

    public interface OnFileClickListener {
        void onFileClick(int position);
    }

    public void setItemListener(OnFileClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public FileSelectAdapter(Context context, List<FileEntity> files) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.files = files;
        setAnimationType(3);
    }

    class FileViewHolder extends RecyclerView.ViewHolder {
        public FileViewHolder(View itemView) {
            super(itemView);
        }

        ItemFindFileBinding binding;

        public ItemFindFileBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemFindFileBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * Without a listener the tap is ignored.
     */
    private void notifyItemClicked(int position, View v) {
        if (itemListener != null)
            itemListener.onFileClick(position);
    }

    public FileViewHolder createHolder(ViewGroup holder, int i) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView without adding it to the parent. RecyclerView attaches the view itself.
        ItemFindFileBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_find_file, holder, false);
        FileViewHolder viewHolder = new FileViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public void bindHolder(FileViewHolder holder, final int position) {
        ItemFindFileBinding binding = holder.getBinding();
        // All of the row's content comes from the layout's bindings to this entity.
        binding.setFileEntity(files.get(position));
        // A new listener is set on each bind so the captured position matches what the row now
        // shows.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemClicked(position, v);
            }
        });
        startAnimation(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FileViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup holder, int i) {
        return createHolder(holder, i);
    }
}
