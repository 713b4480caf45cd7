/*
 * Lists forum sections in a RecyclerView with data-bound rows, each showing a forum and its image
 * loaded through Glide, and opens the forum when its row is tapped. The RecyclerView create and
 * bind calls are handed to inflateHolder and bindHolder. Each bound row gets a
 * ForumItemClickListener that calls back into openForum, which chooses the screen to start from
 * the forum's type.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ItemCommunitySectionBinding;
import com.pellevik.activity.model.entity.Forum;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.view.activity.WebActivity;
import com.pellevik.activity.view.activity.community.PhotoSquareActivity;
import com.pellevik.activity.view.adapter.base.BaseRecyclerAdapter;
import com.pellevik.activity.view.primary.App;

import java.util.List;

public class ForumAdapter extends BaseRecyclerAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Forum> forums;
    private UserSession userSession;

    public ForumAdapter(Context context, List<Forum> forums) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.forums = forums;
        // The user session is read once here; it later supplies the user id added to web forum
        // URLs.
        userSession = App.getInstance().appHelper;
        // The animation is applied by the BaseRecyclerAdapter through startAnimation, which is
        // called on every bind.
        setAnimationType(7);

    }

    /**
     * Type "1" opens PhotoSquareActivity with the forum id and title. Type "2" opens WebActivity
     * on the forum URL with the user id added as a query parameter; for example, user 42 gives the
     * URL followed by "?userid=42". Any other type does nothing, and getType must not return null.
     */
    void openForum(Forum forum, View view) {
        if (forum.getType().equals("1")) {
            Intent intent = new Intent(context, PhotoSquareActivity.class);
            intent.putExtra("forumId", forum.getId());
            intent.putExtra("title", forum.getTitle());
            context.startActivity(intent);
        } else if (forum.getType().equals("2")) {
            Intent intent = new Intent(context, WebActivity.class);
            String webUrl = forum.getUrl() + "?userid" +
                    "=" + userSession.getUserId();
            intent.putExtra("title", forum.getTitle());
            intent.putExtra("url", webUrl);
            context.startActivity(intent);
        }
    }

    public ForumViewHolder inflateHolder(ViewGroup parent, int viewType) {
        ItemCommunitySectionBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_community_section, null, false);
        ForumViewHolder holder = new ForumViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(ForumViewHolder holder, int position) {
        ItemCommunitySectionBinding binding = holder.getBinding();
        Forum forum = forums.get(position);
        binding.setForum(forum);
        // thumbnail(0.1f) first shows a copy at a tenth of the full size while the full image
        // loads.
        Glide.with(context).load(forum.getImagepath()).thumbnail(0.1f).into(binding.image);
        // A new listener is made on each bind, so a recycled row always opens the forum currently
        // shown in it.
        binding.getRoot().setOnClickListener(ForumItemClickListener.create(this, forum));
        startAnimation(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return forums.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ForumViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    /**
     * Holds the row binding, which inflateHolder sets right after construction.
     */
    class ForumViewHolder extends RecyclerView.ViewHolder {
        ItemCommunitySectionBinding binding;

        public ForumViewHolder(View itemView) {
            super(itemView);
        }

        public ItemCommunitySectionBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemCommunitySectionBinding binding) {
            this.binding = binding;
        }
    }

}
