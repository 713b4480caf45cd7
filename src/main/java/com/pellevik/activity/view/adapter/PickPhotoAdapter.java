/*
 * Shows picked photo paths in a RecyclerView, each loaded through Glide and given its own delete
 * control. The path list passed in is kept and changed in place by addPaths, clearPaths and
 * removeAt, so getPaths returns the caller's own list. Every change calls refresh, which posts a
 * message so that notifyDataSetChanged runs from the handler. When removeAt leaves the list empty,
 * the optional OnEmptyListener is told.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.PickPhotoItemBinding;

import java.util.List;

public class PickPhotoAdapter extends RecyclerView.Adapter {


    /**
     * Handler bound to the looper of the constructing thread; message 0 redraws every item.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://刷新
                    PickPhotoAdapter.this.notifyDataSetChanged();
                    break;
            }
        }
    };
    private Context context;
    private List<String> paths;
    private OnEmptyListener listener;

    public PickPhotoAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    /**
     * position is the index captured when the item was bound; the refresh queued here rebinds
     * every item, which gives the delete views fresh positions.
     */
    void removeAt(int position, View view) {
        this.paths.remove(position);
        refresh();
        // The empty callback fires only from this removal path; clearPaths empties the list
        // without calling it.
        if (this.paths.isEmpty()) {
            if (listener != null) {
                listener.onEmpty();
            }
        }
    }

    public PickPhotoViewHolder inflateHolder(ViewGroup parent, int viewType) {
        PickPhotoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_pick_photo, null, false);
        PickPhotoViewHolder holder = new PickPhotoViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public List<String> getPaths() {
        return paths;
    }

    public void setListener(OnEmptyListener listener) {
        this.listener = listener;
    }

    public void bindHolder(PickPhotoViewHolder holder, int position) {
        Glide.with(context).load(paths.get(position)).thumbnail(0.1f).into(holder.getBinding().image);
        // The delete listener captures the bind-time position rather than looking it up at click
        // time.
        holder.getBinding().deleteView.setOnClickListener(PickPhotoClickListener.create(this, position));
    }

    public void addPaths(List<String> paths) {
        // Appends only when both lists are non-null, but refreshes in either case.
        if (this.paths != null && paths != null) {
            this.paths.addAll(paths);
        }
        refresh();
    }

    public void clearPaths() {
        paths.clear();
        refresh();
    }

    /**
     * Every change to the list goes through here, so the redraw always happens later from the
     * handler and never inside the caller.
     */
    public void refresh() {
        handler.sendEmptyMessage(0);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PickPhotoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    /**
     * Holds the item binding, which inflateHolder sets right after construction.
     */
    class PickPhotoViewHolder extends RecyclerView.ViewHolder {
        PickPhotoItemBinding binding;

        public PickPhotoViewHolder(View itemView) {
            super(itemView);
        }

        public PickPhotoItemBinding getBinding() {
            return binding;
        }

        public void setBinding(PickPhotoItemBinding binding) {
            this.binding = binding;
        }
    }

    public interface OnEmptyListener {
        public void onEmpty();
    }

}
