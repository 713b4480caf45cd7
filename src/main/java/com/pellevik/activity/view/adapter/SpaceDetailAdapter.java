/*
 * Shows one post as a header followed by its replies, all in a single RecyclerView. Position 0 is
 * always the header, and position n shows replies.get(n - 1). The item count is therefore the
 * reply count plus one, and the view type is 0 for the header and 1 for replies. The post and the
 * replies sit in public observable holders that callers may change. notifyDataChanged sends a
 * message to a Handler, which then calls notifyDataSetChanged on the Handler's thread. The header
 * binds the author photo, the text as HTML, a nested image list, a praise icon and an optional
 * video thumbnail that opens a player. Each reply binds its comment, the author photo and a
 * three-column image grid.
 */
package com.pellevik.activity.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.hyphenate.easeui.ui.EaseShowVideoActivity;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.CommentItemBinding;
import com.pellevik.activity.databinding.SpaceDetailHeadBinding;
import com.pellevik.activity.model.entity.Image;
import com.pellevik.activity.model.entity.Reply;
import com.pellevik.activity.model.entity.Space;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.adapter.base.BaseRecyclerAdapter;
import com.pellevik.activity.view.widget.SpaceItemDecoration;

import java.util.List;

public class SpaceDetailAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Public so callers can replace the post. While it holds null, the header is left unfilled
     * when bound.
     */
    public ObservableField<Space> space = new ObservableField<>();
    /**
     * Replies in display order; reply i appears at adapter position i + 1.
     */
    public ObservableList<Reply> replies = new ObservableArrayList<>();
    /**
     * Screen width in pixels, used to scale the video thumbnail to the full width while keeping
     * its aspect ratio.
     */
    private int screenWidth;

    public interface OnSpaceActionListener {
        void onActionClick();
    }

    private OnSpaceActionListener callback;

    /**
     * Built with the no-argument constructor, so it is tied to the Looper of the thread that
     * creates the adapter. Message 0 triggers a full rebind on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    SpaceDetailAdapter.this.notifyDataSetChanged();
                default:
                    break;
            }
        }
    };

    /**
     * Reports a tap on the praise icon. Without a listener nothing happens.
     */
    private void notifyActionClicked(View view) {
        if (callback != null) {
            callback.onActionClick();
        }
    }

    /**
     * Opens the video screen and passes the post's video path under the "remotepath" extra.
     */
    private void openVideo(Space space, View v) {
        Intent i = new Intent();
        i.setClass(context, EaseShowVideoActivity.class);
        i.putExtra("remotepath", space.getVideopath());
        context.startActivity(i);
    }

    /**
     * Goes through the handler instead of calling notifyDataSetChanged directly. The refresh then
     * runs on the handler's thread, whichever thread calls this.
     */
    public void notifyDataChanged() {
        handler.sendEmptyMessage(0);
    }

    public void setOnSpaceActionListener(OnSpaceActionListener callback) {
        this.callback = callback;
    }

    /**
     * A null post leaves the holder empty, and a null reply list leaves the replies empty.
     */
    public SpaceDetailAdapter(Context context, Space space, List<Reply> replies) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        if (space != null)
            this.space.set(space);
        if (replies != null)
            this.replies.addAll(replies);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        setAnimationType(1);
    }

    /**
     * head， item1， item2.....
     */
    @Override
    public int getItemCount() {
        // The header always counts as one row, so with no replies only the header shows. Example:
        // 4 replies give 5 rows.
        return replies == null ? 1 : replies.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder switches on this value to pick the row layout.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The class of the holder, not the position, decides which binding path runs.
        if (holder instanceof SpaceHeadViewHolder) {
            SpaceDetailHeadBinding binding = ((SpaceHeadViewHolder) holder).getBinding();
            final Space space = this.space.get();
            if (space != null) {
                String photo = space.getHeadphoto();
                Glide
                        .with(context)
                        .load(photo)
                        .thumbnail(0.1f)
                        .into(binding.headImage);
                binding.setSpace(space);
                List<Image> images = space.getImages();
                // Each bind that has images gives the nested list a new vertical layout manager
                // and a new preview adapter.
                if (images != null && images.size() > 0) {
                    LinearLayoutManager llm = new LinearLayoutManager(context);
                    llm.setOrientation(LinearLayoutManager.VERTICAL);
                    binding.imageList.setLayoutManager(llm);
                    ImagePreviewAdapter adapter = new ImagePreviewAdapter(context, images);
                    binding.imageList.setAdapter(adapter);
                }
                String content = space.getContent();
                // Content longer than one character is shown as HTML in the web view; shorter
                // content hides the web view.
                if (content.length() > 1) {
                    binding.webView.setVisibility(View.VISIBLE);
                    // Loaded with a null base URL and a null history URL, as UTF-8 HTML.
                    binding.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                } else {
                    binding.webView.setVisibility(View.GONE);
                }
                // Status "0" uses btn_praise as the icon background, and any other status uses
                // praise_false.
                if (space.getStatus().equals("0")) {
                    binding.ivPraise.setBackgroundDrawable(context.getResources()
                            .getDrawable(R.drawable.btn_praise));
                } else {
                    binding.ivPraise.setBackgroundDrawable(context.getResources
                            ().getDrawable(R.mipmap.praise_false));
                }
                binding.ivPraise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyActionClicked(v);
                    }
                });
                // Copied to a final local so the Glide target below can reach it.
                final ImageView videoView = binding.videoView;
                // The video area shows only when the post has a video path. Without a thumbnail it
                // shows an empty placeholder image.
                if (!TextUtils.isEmpty(space.getVideopath())) {
                    videoView.setVisibility(View.VISIBLE);
                    String thumbnail = space.getThumbnail();
                    if (!TextUtils.isEmpty(thumbnail)) {
                        Glide
                                .with(context)
                                .load(thumbnail)
                                .thumbnail(0.1f)
                                .into(new SimpleTarget<GlideDrawable>() {

                                    @Override
                                    public void onResourceReady(GlideDrawable resource,
                                                  GlideAnimation<? super
                                                          GlideDrawable> glideAnimation) {
                                        // The thumbnail is scaled to the screen width at its own
                                        // aspect ratio, with integer division rounding down.
                                        // Example: a 640x360 image on a 1080-pixel-wide screen
                                        // gives 360 * 1080 / 640 = 607 pixels of height.
                                        int h = resource.getCurrent().getIntrinsicHeight();
                                        int w = resource.getCurrent().getIntrinsicWidth();
                                        //获取缩略图片显示高度
                                        int height = h * screenWidth / w;
                                        // -1 is MATCH_PARENT, so the image spans the width while
                                        // its height is set explicitly.
                                        LinearLayout.LayoutParams params = new LinearLayout
                                                .LayoutParams(-1, height);
                                        videoView.setLayoutParams(params);
                                        videoView.setImageDrawable(resource);
                                    }
                                });
                    } else
                        videoView.setImageResource(R.mipmap.ic_empty);
                    videoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openVideo(space, v);
                        }
                    });
                } else {
                    videoView.setVisibility(View.GONE);
                }
            }
        } else {
            // Reply rows read replies.get(position - 1), because position 0 is the header.
            CommentItemBinding binding = ((ReplyViewHolder) holder).getBinding();
            if (replies != null && replies.size() > 0) {
                Reply item = replies.get(position - 1);
                binding.setComment(item);
                String photo = item.getHeadphoto();
                Glide
                        .with(context)
                        .load(photo)
                        .thumbnail(0.1f)
                        .into(binding.head);
                // Replies with images get a three-column grid. A reply without images has its grid
                // adapter cleared, so a recycled row does not keep the previous reply's images.
                if (item.getImages() != null && item.getImages().size() > 0) {
                    // 60 dp, converted to pixels, is passed to the image adapter as its width
                    // offset.
                    int itemWidth = RequestSigner.dpToPx(context, 60.0F);
                    ImageAdapter adapter = new ImageAdapter(context, item.getImages());
                    adapter.setItemWidthOffset(itemWidth);
                    GridLayoutManager glm = new GridLayoutManager(context, 3);
                    glm.setOrientation(GridLayoutManager.VERTICAL);
                    binding.recyclerView.setLayoutManager(glm);
                    binding.recyclerView.setAdapter(adapter);
                } else {
                    binding.recyclerView.setAdapter(null);
                }
            }
        }
        // Runs for header rows and reply rows alike, with the animation type set in the
        // constructor.
        startAnimation(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup holder, int i) {
        RecyclerView.ViewHolder viewHolder;
        // View type 0 from getItemViewType builds the header, and any other type builds a reply
        // row.
        if (i == 0) {
            SpaceDetailHeadBinding binding = DataBindingUtil
                    .inflate(inflater, R.layout.space_detail_head, null, false);
            // The row is inflated without a parent, so its layout params are set by hand: -1 is
            // MATCH_PARENT width and -2 is WRAP_CONTENT height.
            LinearLayout.LayoutParams
                    params = new LinearLayout.LayoutParams(-1, -2);
            binding.getRoot().setLayoutParams(params);
            // Added once per holder: a holder is bound again on every change.
            SpaceItemDecoration itemDecoration = new SpaceItemDecoration(10);
            itemDecoration.setSpaceOrientation(SpaceItemDecoration.SPACE_VERTICAL);
            binding.imageList.addItemDecoration(itemDecoration);
            viewHolder = new SpaceHeadViewHolder(binding.getRoot());
            ((SpaceHeadViewHolder) viewHolder).setBinding(binding);
        } else {
            // Reply rows follow the same steps as the header. The only differences are
            // RelativeLayout params and the spacing decoration added to the reply's image grid.
            CommentItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.comment_item, null, false);
            RelativeLayout.LayoutParams
                    params = new RelativeLayout.LayoutParams(-1, -2);
            binding.getRoot().setLayoutParams(params);
            SpaceItemDecoration itemDecoration = new SpaceItemDecoration(10);
            itemDecoration.setSpaceOrientation(SpaceItemDecoration.SPACE_VERTICAL);
            binding.recyclerView.addItemDecoration(itemDecoration);
            viewHolder = new ReplyViewHolder(binding.getRoot());
            ((ReplyViewHolder) viewHolder).setBinding(binding);
        }
        return viewHolder;
    }

    /**
     * Holds the reply row's binding so onBindViewHolder can reach its views directly.
     */
    private class ReplyViewHolder extends RecyclerView.ViewHolder {
        private CommentItemBinding binding;

        public ReplyViewHolder(View itemView) {
            super(itemView);
        }

        public CommentItemBinding getBinding() {
            return binding;
        }

        public void setBinding(CommentItemBinding binding) {
            this.binding = binding;
        }
    }

    private class SpaceHeadViewHolder extends RecyclerView.ViewHolder {
        private SpaceDetailHeadBinding binding;

        public SpaceHeadViewHolder(View itemView) {
            super(itemView);
        }

        public SpaceDetailHeadBinding getBinding() {
            return binding;
        }

        public void setBinding(SpaceDetailHeadBinding binding) {
            this.binding = binding;
        }
    }
}
