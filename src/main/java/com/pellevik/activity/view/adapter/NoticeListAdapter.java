/*
 * Shows a feed of notices under a class header in one RecyclerView. Position 0 is the header: it
 * holds an advertisement pager and a two-page fragment pager, and it is hidden for user types 4
 * and 5. Positions 1 and up show notices, each with an avatar, a type icon and an optional
 * three-column image gallery. The notice list is the adapter's own copy, filled by the constructor
 * and setNotices. Taps open the notice detail through NoticeClickListener and openNotice. Long
 * presses go through NoticeLongClickListener and dispatchLongClick to an optional
 * NoticeActionListener.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ClassHeadBinding;
import com.pellevik.activity.databinding.ItemNoticeListBinding;
import com.pellevik.activity.model.entity.Advertisement;
import com.pellevik.activity.model.entity.Image;
import com.pellevik.activity.model.entity.Notice;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.view.activity.grade.NoticeDetailActivity;
import com.pellevik.activity.view.adapter.base.BaseRecyclerAdapter;
import com.pellevik.activity.view.fragment.ClassItemFragment;
import com.pellevik.activity.view.primary.App;
import com.pellevik.activity.view.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NoticeListAdapter extends BaseRecyclerAdapter< RecyclerView.ViewHolder> {
    private Context context;
    private UserSession prefs;
    private LayoutInflater inflater;
    private Fragment fragment;
    private int screenWidth;
    /**
     * Optional; while it is null, long presses on notices are not handled.
     */
    private NoticeActionListener actionListener;

    /**
     * The adapter's own list: the constructor and setNotices add to it rather than keeping the
     * caller's list.
     */
    private ObservableList<Notice> notices = new ObservableArrayList<>();
    /**
     * Read on every header bind, which creates one pager image per entry.
     */
    public ObservableList<Advertisement> advertisements = new ObservableArrayList<>();

    /**
     * Needs a fragment that is already attached to an activity, because the context, the display
     * metrics and the header's child fragment manager all come from it. Null lists leave the
     * adapter with only the header row.
     */
    public NoticeListAdapter(Fragment fragment, List<Notice> notices, List<Advertisement> advertisements) {
        this.fragment = fragment;
        this.context = fragment.getActivity();
        prefs = App.getInstance().appHelper;
        DisplayMetrics metrics = new DisplayMetrics();
        fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        inflater = LayoutInflater.from(this.context);
        if (notices != null) {
            this.notices.addAll(notices);
        }
        if (advertisements != null) {
            this.advertisements.addAll(advertisements);
        }
        setAnimationType(0);
    }

    /**
     * Called by NoticeLongClickListener. It returns true to consume the long press when a listener
     * is set, and false otherwise, so the press is reported as not handled.
     */
    boolean dispatchLongClick(Notice notice, View v) {
        if (actionListener != null) {
            actionListener.onNoticeAction(notice.getId(), notice.getUserid());
            return true;
        }
        return false;
    }

    /**
     * Opens the detail screen with only the notice id as an extra.
     */
    final void openNotice(Notice notice, View v) {
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        intent.putExtra("noticeid", notice.getId());
        context.startActivity(intent);
    }

    public void setActionListener(NoticeActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * A first page replaces the current notices and any later page is appended; for example, 10
     * loaded notices plus a non-first page of 10 give 20 notices and 21 items. Nothing here calls
     * a notify method, so the caller decides when to refresh.
     */
    public void setNotices(List<Notice> newNotices, boolean isFirstPage) {
        if (isFirstPage) {
            notices.clear();
        }
        notices.addAll(newNotices);
    }

    // Position 0 is the class header, the notices follow it
    @Override
    public int getItemCount() {
        // Counts the notices plus one for the header: 5 notices give 6 items. The field is set at
        // declaration, so the count is at least 1.
        return notices == null ? 1 : notices.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 a notice row; onCreateViewHolder branches on the same
        // two values, so both methods must change together.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof NoticeViewHolder) {
            // Shifted by one for the header: position 3 shows notices.get(2).
            Notice notice = notices.get(position - 1);
            ItemNoticeListBinding binding = ((NoticeViewHolder) holder).getBinding();
            Glide.with(context).load(Uri.parse(notice.getHeadphoto())).thumbnail(0.1f).into(binding.avatar);

            binding.setNotice(notice);
            // Type "3" gets the publishment icon and every other type gets the notice tag; the
            // icon is set on each bind so a recycled row does not keep the previous notice's icon.
            if (notice.getType().equals("3"))
                binding.type.setImageDrawable(context.getResources().getDrawable(R.mipmap.publishment));
            else
                binding.type.setImageDrawable(context.getResources().getDrawable(R.mipmap.notice_tag));

            List<Image> images = notice.getImages();
            // Notices with images get a new three-column ImageAdapter on each bind. Notices
            // without images hide the gallery, so a recycled row shows no images left from an
            // earlier notice.
            if (images != null && images.size() > 0) {
                binding.gallery.setVisibility(View.VISIBLE);
                RecyclerView gallery = binding.gallery;
                ImageAdapter imageAdapter = new ImageAdapter(context, images);
                // 20dp, converted to pixels, is handed to the image adapter as its item width
                // offset.
                int padding = RequestSigner.dpToPx(context, 20.0F);
                imageAdapter.setItemWidthOffset(padding);
                GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                gallery.setLayoutManager(layoutManager);
                gallery.setAdapter(imageAdapter);
            } else {
                binding.gallery.setVisibility(View.GONE);
            }

            // New listeners on each bind capture this row's notice and replace those of the notice
            // the view showed before.
            binding.getRoot().setOnClickListener(NoticeClickListener.create(this, notice));
            binding.getRoot().setOnLongClickListener(NoticeLongClickListener.create(this, notice));
        } else if (holder instanceof ClassHeadViewHolder) {
            ClassHeadBinding classHeadBinding = ((ClassHeadViewHolder) holder).getBinding();
            final String userType = prefs.getUserType();
            // User types 4 and 5 see no class header; it is hidden here, and onCreateViewHolder
            // also gives it zero size so it takes no space.
            if (userType.equals("4") || userType.equals("5")) {
                classHeadBinding.getRoot().setVisibility(View.GONE);
            } else {
                List<Fragment> fragments = new ArrayList<>();
                Log.i("userType", "userType = " + userType);
                // Two ClassItemFragment pages, with index 1 and 2, are managed by the hosting
                // fragment's child FragmentManager so they are nested inside it.
                fragments.add(ClassItemFragment.newInstance(userType, 1));
                fragments.add(ClassItemFragment.newInstance(userType, 2));
                FragmentAdapter adapter = new FragmentAdapter(fragment.getChildFragmentManager(), fragments);
                classHeadBinding.pager2.setAdapter(adapter);

                List<ImageView> views = new ArrayList<>();
                // One ImageView per advertisement, stretched to the pager with FIT_XY and loaded
                // with a tenth-size thumbnail first; an empty list gives an empty pager.
                for (int i = 0; i < advertisements.size(); i++) {
                    ImageView view = new ImageView(context);
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(context).load(Uri.parse(advertisements.get(i).getImagepath())).thumbnail(0.1f).into(view);
                    views.add(view);
                }
                AdAdapter adAdapter = new AdAdapter(views);
                classHeadBinding.pager1.setAdapter(adAdapter);
            }

        }
        // Runs for the header and for notice rows, using the adapter position.
        startAnimation(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            // Inflated against the parent without attaching it, so the root gets layout params
            // that fit the RecyclerView.
            ClassHeadBinding binding = DataBindingUtil.inflate(inflater, R.layout.class_head, parent, false);
            ClassHeadViewHolder headViewHolder = new ClassHeadViewHolder(binding.getRoot());
            headViewHolder.setBinding(binding);

            final String userType = prefs.getUserType();
            if (userType.equals("4") || userType.equals("5")) {
                // Zero width and height, so the hidden header leaves no gap at the top of the
                // list.
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
                binding.getRoot().setLayoutParams(params);
                binding.getRoot().setVisibility(View.GONE);
            }
            holder = headViewHolder;
        } else if (viewType == 1) {
            ItemNoticeListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_notice_list, parent, false);
            NoticeViewHolder noticeViewHolder = new NoticeViewHolder(binding.getRoot());
            noticeViewHolder.setBinding(binding);
            // The gallery's spacing decoration is added once per holder here rather than on bind,
            // so recycled rows do not collect extra decorations.
            SpaceItemDecoration decoration = new SpaceItemDecoration(10);
            decoration.setSpaceOrientation(SpaceItemDecoration.SPACE_BOTH);
            binding.gallery.addItemDecoration(decoration);
            holder = noticeViewHolder;
        }

        // getItemViewType only returns 0 or 1, so one of the two branches above always sets the
        // holder.
        return holder;
    }

    private class NoticeViewHolder extends RecyclerView.ViewHolder {
        ItemNoticeListBinding binding;

        ItemNoticeListBinding getBinding() {
            return binding;
        }

        void setBinding(ItemNoticeListBinding binding) {
            this.binding = binding;
        }

        NoticeViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class ClassHeadViewHolder extends RecyclerView.ViewHolder {
        ClassHeadBinding binding;

        ClassHeadBinding getBinding() {
            return binding;
        }

        void setBinding(ClassHeadBinding binding) {
            this.binding = binding;
        }

        ClassHeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the id and user id of a long-pressed notice; it is set through setActionListener.
     */
    public interface NoticeActionListener {
        void onNoticeAction(String noticeId, String userId);
    }
}
