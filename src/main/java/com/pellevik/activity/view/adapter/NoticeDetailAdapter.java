/*
 * Shows one notice's detail in a single RecyclerView: position 0 is a header built from `notice`,
 * and every later position is a reply or a sign-in row, depending on `mode`. The header's radio
 * group calls setMode, which calls refresh; refresh posts message 0 to `handler`, whose
 * handleMessage calls notifyDataSetChanged so the item count and view types are read again. Praise
 * and sign taps in the header go to a NoticeDetailListener that the caller sets, and a tap on the
 * video thumbnail opens EaseShowVideoActivity. The data holders are public, so callers can change
 * them and then call refresh.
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.hyphenate.easeui.ui.EaseShowVideoActivity;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.CommentItemBinding;
import com.pellevik.activity.databinding.NoticeDetailHeadBinding;
import com.pellevik.activity.databinding.NoticeSignItemBinding;
import com.pellevik.activity.model.entity.Image;
import com.pellevik.activity.model.entity.Notice;
import com.pellevik.activity.model.entity.NoticeSign;
import com.pellevik.activity.model.entity.Reply;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.widget.SpaceItemDecoration;

import java.util.List;

public class NoticeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Must be an Activity: the constructor casts it to read the display metrics, and it is also
     * used to start the video activity.
     */
    private Context context;
    //数据域
    public ObservableField<Notice> notice = new ObservableField<>();
    /**
     * Backs positions 1..n in mode 0; the row at adapter position p shows replies.get(p - 1).
     */
    public ObservableList<Reply> replies = new ObservableArrayList<>();
    /**
     * Backs positions 1..n in mode 1, indexed the same way as replies.
     */
    public ObservableList<NoticeSign> signs = new ObservableArrayList<>();
    /**
     * Public, but only setMode checks the value and refreshes; assigning it directly leaves the
     * list stale until refresh is called.
     */
    public int mode = 0;//0为回复列表模式,1为签到列表模式
    private NoticeDetailListener listener;
    private LayoutInflater inflater;
    /**
     * Read once in the constructor and used to scale the video thumbnail to full width.
     */
    private int screenWidth;

    /**
     * A null argument leaves the matching holder empty; list contents are copied into the
     * observable lists with addAll.
     */
    public NoticeDetailAdapter(Context context, Notice notice, List<Reply> replies, List<NoticeSign> signs) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);

        if (notice != null){
            this.notice.set(notice);
        }
        if (replies != null){
            this.replies.addAll(replies);
        }
        if (signs != null){
            this.signs.addAll(signs);
        }
        // Fills the metrics from the default display so screenWidth is in pixels.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
    }

    /**
     * Redraws by way of the handler rather than calling notifyDataSetChanged directly; the redraw
     * runs when the handler processes the message.
     */
    public void refresh(){
        this.handler.sendEmptyMessage(0);
    }

    /**
     * Accepts only 0 or 1, and refreshes only on a real change: setMode(1) while mode is 1 does
     * nothing, and setMode(2) is ignored.
     */
    public void setMode(int mode) {
        if ((mode == 0 || mode == 1) && mode != this.mode){
            this.mode = mode;
            this.refresh();
        }
    }

    public void setListener(NoticeDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Maps the numeric notice type to its label; any type other than 1, 2 or 3 gives an empty
     * string, so the header's source label is blank.
     */
    public String getNoticeTypeName(int type){
        String typeName = "";
        switch (type){
            case 1:
                typeName = "教育局公告";
                break;
            case 2:
                typeName = "学校公告";
                break;
            case 3:
                typeName = "班级公告";
                break;
            default:break;
        }
        return typeName;
    }

    @Override
    public int getItemCount() {
        // The extra one is the header, so 3 replies in mode 0 give 4 items, and an empty list
        // still gives 1 so the header always shows.
        int count = 1;
        if (this.mode == 0){
            count = this.replies == null ? 1 : this.replies.size() + 1;
        }else {
            count = this.signs == null ? 1 : this.signs.size() + 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // 第一项为公告头部，其余按模式显示回复或签到
        if (position == 0) return 0;
        else {
            // View type 1 is a reply row and 2 is a sign row; these match the branches in
            // onCreateViewHolder.
            return mode == 0 ? 1 : 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Picks the branch by holder class, which onCreateViewHolder chose from the view type.
        if (holder instanceof HeadViewHolder){
            HeadViewHolder holder1 = (HeadViewHolder) holder;
            NoticeDetailHeadBinding binding = holder1.getBinding();

            final Notice notice = this.notice.get();
            if (notice != null){
                Glide.with(context).load(notice.getHeadphoto()).thumbnail(0.1f).into(binding.headImage);
                binding.setNotice(notice);
                // The type is stored as a string and parsed to an int before the label lookup.
                binding.fromLabel.setText(getNoticeTypeName(Integer.parseInt(notice.getType())));

                List<Image> images = notice.getImages();
                // The image grid is set up only when the notice has images, as a single-column
                // vertical grid.
                if (images != null && images.size() > 0){
                    GridLayoutManager manager = new GridLayoutManager(context,1);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    binding.imageList.setLayoutManager(manager);
                    ImagePreviewAdapter adapter = new ImagePreviewAdapter(context,images);
                    binding.imageList.setAdapter(adapter);
                }
                String content = notice.getContent();
                // Content longer than one character is rendered as HTML in the web view; anything
                // shorter hides the web view.
                if (content.length() > 1){
                    binding.webView.setVisibility(View.VISIBLE);
                    binding.webView.loadDataWithBaseURL(null,content,"text/html","utf-8",null);
                }else {
                    binding.webView.setVisibility(View.GONE);
                }

                // Status "0" enables the praise button with its active drawable; any other status
                // disables it and shows the inactive image.
                if (notice.getStatus().equals("0")){
                    binding.ivPraise.setEnabled(true);
                    binding.ivPraise.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_praise));
                }else {
                    binding.ivPraise.setEnabled(false);
                    binding.ivPraise.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.praise_false));
                }

                // Same rule for signing: issign "0" enables the sign button, and any other value
                // disables it.
                if (notice.getIssign().equals("0")){
                    binding.ivSign.setEnabled(true);
                    binding.ivSign.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_sign));
                }else {
                    binding.ivSign.setEnabled(false);
                    binding.ivSign.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.sign_false));
                }

                // Click listeners are set again on every bind, which replaces the previous ones on
                // a reused header.
                binding.ivPraise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onPraiseClicked(view);
                    }
                });

                binding.ivSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onSignClicked(view);
                    }
                });

                final ImageView videoView = binding.videoView;
                // The video area shows only when the notice has a video path; otherwise it is
                // hidden and gets no click listener.
                if (!TextUtils.isEmpty(notice.getVideopath())){
                    videoView.setVisibility(View.VISIBLE);
                    String thumbPath = notice.getThumbnail();
                    if (!TextUtils.isEmpty(thumbPath)){
                        // Loads into a SimpleTarget instead of straight into the view, so the
                        // view's height can be set from the image's proportions before the image
                        // is shown.
                        Glide.with(context).load(thumbPath).thumbnail(0.1f).into(new SimpleTarget<GlideDrawable>(){

                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                // 按屏幕宽度等比缩放缩略图高度
                                int height = resource.getCurrent().getIntrinsicHeight();
                                int width = resource.getCurrent().getIntrinsicWidth();
                                // Keeps the aspect ratio at full screen width: with screenWidth
                                // 1080 and a 640×360 image, newHeight is 1080 * 360 / 640 = 607.
                                int newHeight =  screenWidth * height / width;
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,newHeight);
                                videoView.setLayoutParams(layoutParams);
                                videoView.setImageDrawable(resource);
                            }

                        });
                    }else {
                        // Without a thumbnail, a placeholder is shown at the view's current size.
                        videoView.setImageResource(R.mipmap.ic_empty);
                    }

                    videoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onVideoClicked(notice,view);
                        }
                    });
                }else {
                    videoView.setVisibility(View.GONE);
                }

                // Switching the radio button changes the list below the header between replies and
                // sign-ins.
                binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        onRadioCheckedChanged(radioGroup,i);
                    }
                });

            }
        }else if (holder instanceof ReplyViewHolder){
            ReplyViewHolder holder1 = (ReplyViewHolder) holder;
            CommentItemBinding binding = holder1.getBinding();
            // The minus one skips the header at position 0.
            if (replies != null && replies.size() > 0){
                final Reply reply = replies.get(position-1);
                binding.setComment(reply);
                Glide.with(context).load(reply.getHeadphoto()).thumbnail(0.1f).into(binding.head);
                if (reply.getImages() != null && reply.getImages().size() > 0){
                    // The 60 dp offset is handed to ImageAdapter for sizing its items.
                    int spacing = RequestSigner.dpToPx(context,60.0f);
                    ImageAdapter adapter = new ImageAdapter(context,reply.getImages());
                    adapter.setItemWidthOffset(spacing);
                    // Reply images are laid out in a three-column grid.
                    GridLayoutManager manager = new GridLayoutManager(context,3);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    binding.recyclerView.setLayoutManager(manager);
                    binding.recyclerView.setAdapter(adapter);
                    // The tag records that the spacing decoration has been added; without this
                    // check, each rebind of a reused row would add another decoration and widen
                    // the gaps.
                    if (!(binding.recyclerView.getTag() instanceof SpaceItemDecoration)){
                        SpaceItemDecoration decoration = new SpaceItemDecoration(10);
                        decoration.setSpaceOrientation(SpaceItemDecoration.SPACE_VERTICAL);
                        binding.recyclerView.addItemDecoration(decoration);
                        binding.recyclerView.setTag(decoration);
                    }
                }else {
                    // Clearing the adapter keeps a reused row from showing the images of the reply
                    // it last displayed.
                    binding.recyclerView.setAdapter(null);
                }
            }
        }else {
            // Any holder that is neither a header nor a reply is treated as a sign row.
            SignViewHolder holder1 = (SignViewHolder) holder;
            NoticeSignItemBinding binding = holder1.getBinding();
            if (signs != null && signs.size() > 0){
                final NoticeSign sign = signs.get(position-1);
                binding.setNoticeSign(sign);
                Glide.with(context).load(sign.getHeadphoto()).thumbnail(0.1f).into(binding.avatar);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0){
            // Inflated without a parent, so layout params are set by hand; the header uses
            // LinearLayout params and the item rows use RelativeLayout params.
            NoticeDetailHeadBinding binding = DataBindingUtil.inflate(inflater, R.layout.notice_detail_head,null,false);
            ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.getRoot().setLayoutParams(lp);
            holder = new HeadViewHolder(binding.getRoot());
            ((HeadViewHolder) holder).setBinding(binding);
        }else if (viewType == 1){
            CommentItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.comment_item,null,false);
            ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.getRoot().setLayoutParams(lp);
            holder = new ReplyViewHolder(binding.getRoot());
            ((ReplyViewHolder) holder).setBinding(binding);
        }else {
            NoticeSignItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_notice_sign,null,false);
            ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.getRoot().setLayoutParams(lp);
            holder = new SignViewHolder(binding.getRoot());
            ((SignViewHolder) holder).setBinding(binding);
        }
        return holder;
    }

    /**
     * The binding is stored by setBinding in onCreateViewHolder and read back in onBindViewHolder.
     */
    private class HeadViewHolder extends RecyclerView.ViewHolder{
        private NoticeDetailHeadBinding binding;

        public HeadViewHolder(View itemView) {
            super(itemView);
        }

        public NoticeDetailHeadBinding getBinding() {
            return binding;
        }

        public void setBinding(NoticeDetailHeadBinding binding) {
            this.binding = binding;
        }
    }

    private class ReplyViewHolder extends RecyclerView.ViewHolder{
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

    private class SignViewHolder extends RecyclerView.ViewHolder{
        private NoticeSignItemBinding binding;

        public SignViewHolder(View itemView) {
            super(itemView);
        }

        public NoticeSignItemBinding getBinding() {
            return binding;
        }

        public void setBinding(NoticeSignItemBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * Hands the notice's video path to the player under the "remotepath" extra.
     */
    private void onVideoClicked(Notice notice, View view){
        Intent intent = new Intent(context, EaseShowVideoActivity.class);
        intent.putExtra("remotepath", notice.getVideopath());
        context.startActivity(intent);
    }

    /**
     * With no listener set, the tap does nothing.
     */
    private void onPraiseClicked(View view){
        if (listener != null){
            listener.onPraise();
        }
    }

    private void onSignClicked(View view){
        if (listener != null){
            listener.onSign();
        }
    }

    /**
     * Maps the two radio button ids to list modes; other ids are ignored.
     */
    private void onRadioCheckedChanged(RadioGroup group, int checkedId){
        switch (checkedId){
            case R.id.radio_comment:
                setMode(0);//点击评论回复的回调
                break;
            case R.id.radio_sign:
                setMode(1);//点击签到用户的回调
                break;
            default:break;
        }
    }

    /**
     * Callbacks the hosting screen implements for the header's praise and sign buttons.
     */
    public interface NoticeDetailListener{
        //点赞
        void onPraise();
        //签到
        void onSign();
    }

    /**
     * Message 0 triggers a full redraw; other message codes are ignored.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    NoticeDetailAdapter.this.notifyDataSetChanged();
                    break;
                default:break;
            }
        }
    };
}
