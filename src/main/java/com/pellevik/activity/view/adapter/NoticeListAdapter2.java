/*
 * Shows a list of notices in a RecyclerView on top of BaseRecyclerAdapter, and plays the base
 * class's item animation as each row is bound. onCreateViewHolder and onBindViewHolder hand off to
 * createNoticeViewHolder and bindNoticeViewHolder, which fill an ItemNoticeListBinding. A tap
 * opens NoticeDetailActivity with the notice id, and a long press passes the id and author id to
 * an OnNoticeActionListener if one is set. setNotices changes the list but does not call any
 * notify method itself.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ItemNoticeListBinding;
import com.pellevik.activity.model.entity.Notice;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.activity.grade.NoticeDetailActivity;
import com.pellevik.activity.view.adapter.base.BaseRecyclerAdapter;
import com.pellevik.activity.view.widget.SpaceItemDecoration;

import java.util.List;

public class NoticeListAdapter2 extends BaseRecyclerAdapter{
    private Context context;
    private OnNoticeActionListener listener;
    /**
     * Backs the adapter positions one to one.
     */
    private ObservableList<Notice> notices = new ObservableArrayList<>();
    private LayoutInflater inflater;

    public NoticeListAdapter2(Context context, List<Notice> notices) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);

        if (notices != null){
            this.notices.addAll(notices);
        }
        setAnimationType(0);
    }

    /**
     * Returns true only when a listener handled the long press, so without a listener the event is
     * not consumed.
     */
    private boolean onNoticeLongClicked(Notice notice, View view){
        boolean ishandled = false;
        if (listener != null){
            listener.onAction(notice.getId(),notice.getUserid());
            ishandled = true;
        }
        return ishandled;
    }

    /**
     * The detail screen receives only the notice id, under the "noticeid" extra.
     */
    final void onNoticeClicked(Notice notice, View view){
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        intent.putExtra("noticeid",notice.getId());
        context.startActivity(intent);
    }

    public void setListener(OnNoticeActionListener listener) {
        this.listener = listener;
    }

    public void bindNoticeViewHolder(NoticeViewHolder holder, int position){
        final Notice notice = this.notices.get(position);
        ItemNoticeListBinding binding = holder.getBinding();
        binding.setNotice(notice);

        // The avatar path is parsed into a Uri before Glide loads it.
        Glide.with(context).load(Uri.parse(notice.getHeadphoto())).thumbnail(0.1f).into(binding.avatar);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNoticeClicked(notice,view);
            }
        });
        binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return onNoticeLongClicked(notice,view);
            }
        });

        // Type "3" shows the publishment tag, and every other type shows the general notice tag.
        if (notice.getType().equals("3")){
            binding.type.setImageDrawable(context.getResources().getDrawable(R.mipmap.publishment));
        }else {
            binding.type.setImageDrawable(context.getResources().getDrawable(R.mipmap.notice_tag));
        }

        // With no images the gallery is hidden; otherwise it shows a three-column grid, with a 20
        // dp item width offset passed to ImageAdapter.
        if (notice.getImages() == null || notice.getImages().size() == 0){
            binding.gallery.setVisibility(View.GONE);
        }else {
            binding.gallery.setVisibility(View.VISIBLE);
            RecyclerView list = binding.gallery;
            ImageAdapter adapter = new ImageAdapter(context,notice.getImages());
            adapter.setItemWidthOffset(RequestSigner.dpToPx(context,20.0f));
            GridLayoutManager manager = new GridLayoutManager(context,3);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            list.setLayoutManager(manager);
            list.setAdapter(adapter);
        }
        // Runs the base class's item animation for this row and position.
        startAnimation(holder.itemView,position);
    }

    public NoticeViewHolder createNoticeViewHolder(ViewGroup parent, int viewType){
        // Inflated against the parent for correct layout params, but not attached, because
        // RecyclerView attaches it later.
        ItemNoticeListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_notice_list, parent, false);
        // The spacing decoration is added once, when the holder is created, so rebinding never
        // stacks extra spacing.
        SpaceItemDecoration decoration = new SpaceItemDecoration(10);
        decoration.setSpaceOrientation(SpaceItemDecoration.SPACE_BOTH);
        binding.gallery.addItemDecoration(decoration);
        NoticeViewHolder holder = new NoticeViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * With clear true the list is replaced; with false the new notices are appended, as when
     * loading another page.
     */
    public void setNotices(List<Notice> notices, boolean clear) {
        if (clear) this.notices.clear();
        this.notices.addAll(notices);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null.
        return this.notices == null ? 0 : this.notices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindNoticeViewHolder((NoticeViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNoticeViewHolder(parent,viewType);
    }

    class NoticeViewHolder extends RecyclerView.ViewHolder{
        ItemNoticeListBinding binding;

        NoticeViewHolder(View itemView) {
            super(itemView);
        }

        ItemNoticeListBinding getBinding() {
            return binding;
        }

        void setBinding(ItemNoticeListBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * Receives the id and author id of a long-pressed notice.
     */
    public interface OnNoticeActionListener{
        void onAction(String id, String fromid);
    }
}
