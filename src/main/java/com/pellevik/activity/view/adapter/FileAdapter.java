/*
 * Lists FileEntity rows in a RecyclerView with data binding and lets the host delete the file
 * behind a row or insert a row. The Context given at construction doubles as the FileListener, so
 * deleteFile reports each deletion's name and size, or a failure message, straight back to it.
 * Rows are inflated in onCreateViewHolder through inflateViewHolder and filled in bindItem, which
 * hands the entity to the binding. A Handler bound to the constructing thread redraws the whole
 * list when it receives message 0.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ItemFindCacheBinding;
import com.pellevik.activity.model.entity.FileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<FileEntity> files;
    private FileListener listener;

    public FileAdapter(Context context, List<FileEntity> files) {
        this.context = context;
        // The cast means the context must implement FileListener, or construction throws
        // ClassCastException.
        this.listener = (FileListener) this.context;
        this.inflater = LayoutInflater.from(this.context);
        // With null input the list stays null until addFile creates one, and getItemCount reports
        // zero in the meantime.
        if (files != null)
            this.files = files;
    }

    public FileViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        ItemFindCacheBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_find_cache, null, false);
        FileViewHolder fileViewHolder = new FileViewHolder(binding.getRoot());
        fileViewHolder.setBinding(binding);
        return fileViewHolder;
    }

    /**
     * Sending what=0 from any thread refreshes all rows on the thread that built the adapter;
     * other codes are ignored.
     */
    protected Handler messageHandler = new Handler(){

        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    notifyDataSetChanged();
                    break;
            }
        }
    };


    public void deleteFile(int position){
        // A null or empty list does nothing. Otherwise position must be in range. A path that is
        // not a regular file is skipped with no callback. The row is removed whether or not the
        // file could be deleted, so the next call reaches the next row.
        if (files != null && files.size() > 0) {
            File file = new File(files.get(position).filePath);
            if (file.isFile()) {
                // Name and size are read before deletion, since both are gone once the file has
                // been removed.
                String name = file.getName();
                long size = file.length();
                if (file.delete()) {
                    listener.onFileDeleted(name, size);
                } else {
                    listener.onDeleteFailed("删除失败");
                }
            }
            files.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * The position must lie in 0..size. With three rows, for example, 3 appends at the end and 4
     * throws IndexOutOfBoundsException.
     */
    public void addFile(FileEntity entity, int position){
        if(files==null){
            files = new ArrayList<>();
        }
        files.add(position, entity);
        notifyItemInserted(position);
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(FileViewHolder holder, int position) {
        holder.getBinding().setFileEntity(files.get(position));
    }


    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    class FileViewHolder extends RecyclerView.ViewHolder {
        private ItemFindCacheBinding binding;

        public FileViewHolder(View itemView) {
            super(itemView);
        }

        public ItemFindCacheBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemFindCacheBinding binding) {
            this.binding = binding;
        }
    }

    public interface FileListener {
        void onFileDeleted(String name, long size);

        void onDeleteFailed(String message);
    }

}
