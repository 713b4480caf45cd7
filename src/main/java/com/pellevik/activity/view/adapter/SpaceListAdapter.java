/*
 * Shows spaces as data-bound rows in a RecyclerView. Each row loads the author's head photo with
 * Glide, binds the Space to the layout, and shows the space's images in a three-column grid when
 * there are any. Tapping a row starts SpaceDetailActivity with the space id. A long press passes
 * the space and user ids to an optional OnSpaceActionListener. Items live in an observable list
 * filled by the constructor and updateSpaces, and every update redraws the whole list.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ItemSpaceListBinding;
import com.pellevik.activity.model.entity.Space;
import com.pellevik.activity.view.activity.grade.SpaceDetailActivity;
import com.pellevik.activity.view.adapter.base.BaseRecyclerAdapter;
import com.pellevik.activity.view.widget.SpaceItemDecoration;

import java.util.List;

public class SpaceListAdapter extends BaseRecyclerAdapter {
    public interface OnSpaceActionListener {
        void onSpaceAction(String spaceid, String userid);
    }
    /**
     * The adapter's own list: the constructor copies the caller's items into it, so later edits to
     * the caller's list are not seen until updateSpaces is called.
     */
    private ObservableList<Space> spaces = new ObservableArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private OnSpaceActionListener listener;
    public SpaceListAdapter(Context context, List<Space> spaces) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        if (spaces!=null) {
            this.spaces.addAll(spaces);
        }
        setAnimationType(0);
    }
    /**
     * Returns true, consuming the long press, only when a listener is set; otherwise it returns
     * false so the view treats the press as unhandled. The view argument is not used.
     */
    boolean dispatchSpaceLongClick(Space space,View view) {
        if (listener!=null){
            listener.onSpaceAction(space.getId(),space.getUserid());
            return true;
        }
        return false;
    }
    /**
     * Starts the detail screen from the adapter's context and passes only the space id, under the
     * "spaceId" extra key; the view argument is not used.
     */
    final void openSpaceDetail(Space space,View view){
        Intent intent=new Intent(context, SpaceDetailActivity.class);
        intent.putExtra("spaceId",space.getId());
        context.startActivity(intent);
    }
    /**
     * Each holder gets one SpaceItemDecoration built with 10 and SPACE_BOTH on its gallery, and
     * binds reuse it.
     */
    public  SpaceViewHolder createItemViewHolder(ViewGroup parent,int viewType){
        ItemSpaceListBinding binding =DataBindingUtil.inflate(this.inflater,R.layout.item_space_list,parent,false);
        // Added once per holder: holders are bound again as the list scrolls.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(10);
        itemDecoration.setSpaceOrientation(SpaceItemDecoration.SPACE_BOTH);
        binding.gallery.addItemDecoration(itemDecoration);
        SpaceViewHolder spaceViewHolder=new SpaceViewHolder(binding.getRoot());
        spaceViewHolder.setBinding(binding);
        return spaceViewHolder;
    }
    public void setListener(OnSpaceActionListener listener) {
        this.listener = listener;
    }
    /**
     * Bind step for one row, which the onBindViewHolder override calls after casting the holder.
     */
    public  void bindViewHolder(SpaceViewHolder holder,int position) {
        Space space=spaces.get(position);
        ItemSpaceListBinding binding=holder.getBinding();
        Glide.with(context).load(space.getHeadphoto()).thumbnail(0.1f).into(binding.head);
        binding.setSpace(space);
        // Holders are recycled, so this branch has to set visibility both ways; otherwise a row
        // reused for a space with no images would still show the previous space's gallery.
        if (space.getImages()!=null&&space.getImages().size()!=0) {
            binding.gallery.setVisibility(View.VISIBLE);
            // Each bind builds a new image adapter and a three-column vertical grid for this
            // space's images.
            ImageAdapter adapter1=new ImageAdapter(context,space.getImages());
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            binding.gallery.setLayoutManager(layoutManager);
            binding.gallery.setAdapter(adapter1);
        }else {
            binding.gallery.setVisibility(View.GONE);
        }
        // The listeners are made again on each bind so they capture this position's Space.
        binding.getRoot().setOnClickListener(SpaceClickListener.create(this,space));
        binding.getRoot().setOnLongClickListener(SpaceLongClickListener.create(this,space));
        startAnimation(holder.itemView,position);
    }
    /**
     * With isClear true the list is replaced, with false it is appended to; for example 10 items
     * plus 5 gives 15 rows. spaceList must not be null, because addAll is called on it.
     */
    public void updateSpaces(List<Space> spaceList, boolean isClear){
        if (isClear) spaces.clear();
        spaces.addAll(spaceList);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return spaces==null?0:spaces.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SpaceViewHolder)holder,position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    /**
     * Holds the row's binding, which createItemViewHolder sets right after construction;
     * getBinding returns null until then.
     */
    class SpaceViewHolder extends RecyclerView.ViewHolder {
        ItemSpaceListBinding binding;

        public ItemSpaceListBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemSpaceListBinding binding) {
            this.binding = binding;
        }

        SpaceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
