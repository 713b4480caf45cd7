/*
 * Shows one topic and its replies in a single RecyclerView. Position 0 is a header bound to the
 * topic: head photo, a vertical image preview list, HTML content in a web view, a praise button, a
 * share button and an optional video thumbnail. Every later position shows one reply with its
 * images in a three-column grid. Praise and share taps go to an optional OnTopicDetailListener,
 * and a video tap starts a player activity. refresh() does not redraw at once; it posts a message
 * that later calls notifyDataSetChanged on the adapter's Handler.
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
import com.pellevik.activity.databinding.TopDetailHeadBinding;
import com.pellevik.activity.model.entity.Image;
import com.pellevik.activity.model.entity.Reply;
import com.pellevik.activity.model.entity.Topic;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.adapter.base.BaseRecyclerAdapter;
import com.pellevik.activity.view.widget.SpaceItemDecoration;

import java.util.List;

public class TopicDetailAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Praise clicks call onRefresh and share clicks call onTopicSelected; both calls are skipped
     * when no listener is set.
     */
    public interface OnTopicDetailListener {
        void onTopicSelected(Topic topic);
        void onRefresh();
    }
    private Context context;
    private LayoutInflater inflater;
    /**
     * Display width in pixels, read once in the constructor; it sets the height of the video
     * thumbnail.
     */
    private int screenWidth;
    private OnTopicDetailListener listener;
    /**
     * Public and observable; the header reads it on every bind, so set() followed by refresh()
     * redraws it with the new topic.
     */
    public ObservableField<Topic> topic = new ObservableField<>();
    /**
     * Reply i appears at adapter position i + 1, because position 0 is the header.
     */
    public ObservableList<Reply> replies = new ObservableArrayList<>();
    // refreshes requested through refresh() are posted here
    Handler refreshHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only message 0 does anything. It triggers a full redraw, which runs on the looper of
            // the thread that built the adapter.
            switch (msg.what){
                case 0:
                    notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * context must be an Activity, because the constructor casts it to read the display metrics. A
     * null topic or null replies leaves the field empty, not null.
     */
    public TopicDetailAdapter(Context context, Topic topic, List<Reply> replies) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        if (topic!=null) {
            this.topic.set(topic);
        }
        if (replies!=null) {
            this.replies.addAll(replies);
        }
        DisplayMetrics displayMetrics=new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth=displayMetrics.widthPixels;
        setAnimationType(1);
    }
    /**
     * Attached to the praise button; the view argument is not used.
     */
    void onRefreshClick(View view) {
        if (listener != null) listener.onRefresh();
    }
    /**
     * Passes the topic's video path under the "remotepath" extra key to EaseShowVideoActivity.
     */
    void playVideo(Topic topic, View view) {
        Intent intent=new Intent(context, EaseShowVideoActivity.class);
        intent.putExtra("remotepath",topic.getVideopath());
        context.startActivity(intent);
    }
    /**
     * Attached to the share button; it hands the topic over as it was when the header was bound.
     */
    final void onTopicClick(Topic topic, View view) {
        if (listener!=null){
            listener.onTopicSelected(topic);
        }
    }

    /**
     * Posting lets any thread call this; the redraw happens later on the Handler's looper, not
     * before this method returns.
     */
    @Override
    public void refresh() {
        refreshHandler.sendEmptyMessage(0);
    }

    public void setListener(OnTopicDetailListener listener) {
        this.listener = listener;
    }

    /**
     * One row more than there are replies, for the header: 3 replies give 4 rows, and an empty
     * list still shows the header.
     */
    @Override
    public int getItemCount() {
        return replies==null?1:replies.size()+1;
    }

    /**
     * Position 0 is view type 0 (header), every other position is type 1 (reply);
     * onCreateViewHolder switches on the same two values.
     */
    @Override
    public int getItemViewType(int position) {
        return position==0?0:1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            final Topic topic = this.topic.get();
            TopDetailHeadBinding binding = ((HeadViewHolder) holder).getBinding();
            // With no topic set, the header keeps whatever it showed before.
            if (topic != null) {
                binding.setTopic(topic);
                Glide.with(context).load(topic.getHeadphoto()).thumbnail(0.1f).into(binding.head);
                final List<Image> images = topic.getImages();
                // The holder's itemDecoration field records that a decoration was added, so
                // rebinding the header does not stack a second SpaceItemDecoration on the same
                // list.
                if (images != null && images.size() > 0) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    binding.recyclerView.setLayoutManager(layoutManager);
                    ImagePreviewAdapter adapter = new ImagePreviewAdapter(context, images);
                    binding.recyclerView.setAdapter(adapter);
                    if (((HeadViewHolder) holder).itemDecoration == null) {
                        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(10);
                        itemDecoration.setSpaceOrientation(SpaceItemDecoration.SPACE_VERTICAL);
                        binding.recyclerView.addItemDecoration(itemDecoration);
                        ((HeadViewHolder) holder).itemDecoration = itemDecoration;
                    }
                }
                String content = topic.getContent();
                // Content of length 0 or 1 hides the web view; for example "<p>hi</p>" (length 9)
                // is loaded as text/html in UTF-8. The content must not be null, since length() is
                // called on it.
                if (content.length() > 1) {
                    binding.webView.setVisibility(View.VISIBLE);
                    binding.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                } else {
                    binding.webView.setVisibility(View.GONE);
                }
                // A status of exactly "0" picks the btn_praise drawable; any other value picks
                // praise_false.
                if (topic.getStatus().equals("0")) {
                    binding.praiseButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_praise));
                } else {
                    binding.praiseButton.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.praise_false));
                }
                binding.praiseButton.setOnClickListener(RefreshClickListener.create(this));
                binding.shareButton.setOnClickListener(TopicDetailClickListener.create(this,topic));
                final ImageView video = binding.video;
                // The video thumbnail shows only when a video path is set. Without a thumbnail URL
                // it shows the ic_empty placeholder, but a tap still plays the video.
                if (!TextUtils.isEmpty(topic.getVideopath())) {
                    video.setVisibility(View.VISIBLE);
                    String thumbnail = topic.getThumbnail();
                    if (!TextUtils.isEmpty(thumbnail)) {
                        Glide.with(context).load(thumbnail).thumbnail(0.1f).into(new SimpleTarget<GlideDrawable>() {

                            // scales the thumbnail to the screen width, keeping its aspect ratio
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                                int height = resource.getCurrent().getIntrinsicHeight();
                                int width = resource.getCurrent().getIntrinsicWidth();
                                // Integer math: a 720x480 thumbnail on a 1080-pixel-wide screen
                                // gives 480 * 1080 / 720 = 720 pixels of height. The intrinsic
                                // width must not be 0.
                                int height2 = height * screenWidth / width;
                                LinearLayout.LayoutParams videoParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height2);
                                video.setLayoutParams(videoParam);
                                video.setImageDrawable(resource);
                            }
                        });
                    }else {
                        video.setImageResource(R.mipmap.ic_empty);
                    }
                    video.setOnClickListener(VideoClickListener3.create(this,topic));
                } else {
                    video.setVisibility(View.GONE);
                }
            }
        }else {
            CommentItemBinding binding = ((ReplyViewHolder) holder).getBinding();
            // Reply rows are filled only while replies is non-empty; the position is shifted down
            // by one because of the header.
            if (replies != null && replies.size() > 0) {
                final Reply reply = replies.get(position - 1);
                binding.setComment(reply);
                Glide.with(context).load(reply.getHeadphoto()).thumbnail(0.1f).into(binding.head);
                if (reply.getImages()!=null&&reply.getImages().size()>0) {
                    // The offset from RequestSigner.dpToPx for 60 is handed to ImageAdapter as its
                    // item width offset.
                    int widthOffset= RequestSigner.dpToPx(context,60.0F);
                    ImageAdapter adapter1 = new ImageAdapter(context, reply.getImages());
                    adapter1.setItemWidthOffset(widthOffset);
                    GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                    layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    binding.recyclerView.setLayoutManager(layoutManager);
                    binding.recyclerView.setAdapter(adapter1);
                    // Same one-decoration-per-holder guard as in the header, kept in
                    // ReplyViewHolder.itemDecoration.
                    if (((ReplyViewHolder) holder).itemDecoration == null) {
                        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(10);
                        itemDecoration.setSpaceOrientation(SpaceItemDecoration.SPACE_VERTICAL);
                        binding.recyclerView.addItemDecoration(itemDecoration);
                        ((ReplyViewHolder) holder).itemDecoration = itemDecoration;
                    }
                } else {
                    // Removes the adapter so a recycled row does not keep showing the previous
                    // reply's images.
                    binding.recyclerView.setAdapter(null);
                }
            }
        }
        // Runs for header and reply rows alike, after binding.
        startAnimation(holder.itemView,position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            // Inflated without a parent, so layout params are set by hand: match width and wrap
            // height. The header uses LinearLayout params and the reply uses RelativeLayout
            // params.
            TopDetailHeadBinding binding = DataBindingUtil.inflate(inflater, R.layout.top_detail_head, null, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            binding.getRoot().setLayoutParams(params);
            holder = new HeadViewHolder(binding.getRoot());
            ((HeadViewHolder) holder).setBinding(binding);
        } else {
            CommentItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.comment_item, null, false);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            binding.getRoot().setLayoutParams(params);
            holder = new ReplyViewHolder(binding.getRoot());
            ((ReplyViewHolder) holder).setBinding(binding);
        }
        return holder;
    }

    /**
     * itemDecoration is null until the first bind that has images adds one; later binds then skip
     * adding it.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        TopDetailHeadBinding binding;
        SpaceItemDecoration itemDecoration;

        public HeadViewHolder(View itemView) {
            super(itemView);
        }

        public TopDetailHeadBinding getBinding() {
            return binding;
        }

        public void setBinding(TopDetailHeadBinding binding) {
            this.binding = binding;
        }
    }

    class ReplyViewHolder extends RecyclerView.ViewHolder {
        CommentItemBinding binding;
        SpaceItemDecoration itemDecoration;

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
}
