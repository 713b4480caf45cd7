/*
 * Shows a list of albums in a RecyclerView, each row bound through data binding to the album, its
 * head photo and, when it has images, a nested four-column grid of those images.
 * onCreateViewHolder and onBindViewHolder only delegate to createAlbumViewHolder and
 * bindAlbumViewHolder, which do the work. A tap on a row opens AlbumActivity with the album and
 * the adapter's type. A long press goes to the listener set by setOnAlbumSelectListener, if there
 * is one. The list is replaced or extended through addAlbums, which redraws every row.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.AlbumCatalogItemBinding;
import com.pellevik.activity.model.entity.Album;
import com.pellevik.activity.model.entity.Image;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.activity.grade.AlbumActivity;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter {

    private Context context;
    private AlbumSelectListener listener;
    /**
     * Holds the caller's own list when one is given, so addAlbums also changes that list; a null
     * list is replaced by a new empty one.
     */
    private List<Album> albums;
    /**
     * Passed unchanged to AlbumActivity as the "type" extra.
     */
    private int type;

    public AlbumAdapter(Context context, List<Album> albums, int type) {
        this.context = context;
        if (albums == null) this.albums = new ArrayList<>();
        else this.albums = albums;
        this.type = type;
    }

    /**
     * Returns true only when a listener is set, so the long press is consumed only then; with no
     * listener it returns false and the event is not consumed.
     */
    private boolean handleLongClick(Album album, View view) {
        boolean handled = false;
        if (listener != null) {
            listener.onAlbumSelected(album.getId(), album.getUserid());
            handled = true;
        }
        return handled;
    }

    final void openAlbum(Album album, View v) {
        Intent intent = new Intent(context, AlbumActivity.class);
        // The Album goes into the intent as a Serializable or Parcelable extra, whichever type it
        // implements.
        intent.putExtra("album", album);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public AlbumViewHolder createAlbumViewHolder(ViewGroup parent, int viewType) {
        AlbumCatalogItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_album_catalog, null, false);
        AlbumViewHolder viewHolder = new AlbumViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public void setOnAlbumSelectListener(AlbumSelectListener listener) {
        this.listener = listener;
    }

    public void bindAlbumViewHolder(AlbumViewHolder holder, int position) {
        AlbumCatalogItemBinding binding = holder.getBinding();
        Album album = albums.get(position);
        binding.setAlbum(album);
        // A fresh ImageGridAdapter and GridLayoutManager are built on every bind, because the
        // holder may be recycled from a row that showed another album.
        Glide.with(context).load(album.getHeadphoto()).into(binding.head);
        List<Image> images = album.getImages();
        RecyclerView recyclerView = binding.recyclerView;
        if (images != null && images.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            ImageGridAdapter imageGridAdapter = new ImageGridAdapter(context, images);
            // Narrows the grid's row width to the screen width minus 90 dp before any cell is
            // created, which is the order ImageGridAdapter.setMargin needs.
            imageGridAdapter.setMargin(RequestSigner.dpToPx(context, 90));
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(imageGridAdapter);
        } else {
            // INVISIBLE rather than GONE keeps the grid's layout space. Any adapter left from a
            // recycled row stays attached but hidden.
            recyclerView.setVisibility(View.INVISIBLE);
        }
        // Both listeners are set again on every bind, so a recycled row acts on the album it now
        // shows.
        binding.getRoot().setOnClickListener(v -> openAlbum(album, v));
        binding.getRoot().setOnLongClickListener(v -> {
            return handleLongClick(album, v);
        });
    }

    /**
     * With clear true the current items are dropped first. In both cases the new albums are
     * appended and every row is redrawn. A null albums argument makes addAll throw.
     */
    public void addAlbums(List<Album> albums, boolean clear) {
        if (clear) {
            if (this.albums != null) this.albums.clear();
            else this.albums = new ArrayList<>();
        }
        this.albums.addAll(albums);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return albums == null ? 0 : albums.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAlbumViewHolder((AlbumViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAlbumViewHolder(parent, viewType);
    }

    class AlbumViewHolder extends RecyclerView.ViewHolder {

        AlbumCatalogItemBinding binding;

        public AlbumViewHolder(View itemView) {
            super(itemView);
        }

        public AlbumCatalogItemBinding getBinding() {
            return binding;
        }

        public void setBinding(AlbumCatalogItemBinding binding) {
            this.binding = binding;
        }
    }

    public interface AlbumSelectListener {
        void onAlbumSelected(String id, String userId);
    }
}
