/*
 * Shows topics as data-bound rows. Each row binds a Topic, loads the head photo with Glide, and
 * puts the topic's images in a three-column grid. Tapping a row starts TopicDetailActivity with
 * the topic id. A long press passes the topic and user ids to an optional OnTopicActionListener.
 * The adapter reads the list it was given and never changes it.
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
import com.pellevik.activity.databinding.ItemTopicListBinding;
import com.pellevik.activity.model.entity.Topic;
import com.pellevik.activity.view.activity.community.TopicDetailActivity;
import com.pellevik.activity.view.adapter.base.BaseRecyclerAdapter;
import com.pellevik.activity.view.widget.SpaceItemDecoration;

import java.util.List;

public class TopicListAdapter extends BaseRecyclerAdapter {
    public interface OnTopicActionListener {
        void onTopicAction(String topicid, String userid);
    }

    private Context context;
    /**
     * The caller's list, kept by reference and not copied; a null list shows no rows.
     */
    private List<Topic> topics;
    private OnTopicActionListener listener;

    public TopicListAdapter(Context context, List<Topic> topics) {
        this.context = context;
        this.topics = topics;
        setAnimationType(0);
    }

    /**
     * Returns true, consuming the long press, only when a listener is set; the view argument is
     * not used.
     */
    boolean dispatchTopicLongClick(Topic topic, View view) {
        if (listener == null) return false;
        listener.onTopicAction(topic.getId(), topic.getUserid());
        return true;
    }

    /**
     * Passes only the topic id under the "topicid" extra key; the view argument is not used.
     */
    final void openTopicDetail(Topic topic, View view) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topicid", topic.getId());
        context.startActivity(intent);
    }

    /**
     * The gallery decoration is added once here when the holder is made, not on each bind, so
     * recycled rows do not pile up spacing.
     */
    public TopicViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemTopicListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_topic_list, null, false);
        TopicViewHolder viewHolder = new TopicViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(10);
        itemDecoration.setSpaceOrientation(SpaceItemDecoration.SPACE_BOTH);
        binding.gallery.addItemDecoration(itemDecoration);
        return viewHolder;
    }

    public void setListener(OnTopicActionListener listener) {
        this.listener = listener;
    }

    /**
     * Bind step that the onBindViewHolder override calls after casting the holder.
     */
    public void bindViewHolder(TopicViewHolder holder, int position) {
        ItemTopicListBinding binding = holder.getBinding();
        final Topic topic = topics.get(position);
        binding.setTopic(topic);
        Glide.with(context).load(topic.getHeadphoto()).thumbnail(0.1f).into(binding.ivHead);
        // Each bind builds a new ImageAdapter and three-column layout manager for this topic's
        // images. There is no empty check, so the gallery is set up even when the topic has no
        // images.
        ImageAdapter adapter = new ImageAdapter(context, topic.getImages());
        RecyclerView recyclerView = binding.gallery;
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The listeners are made again on each bind so they capture the topic at this position.
        binding.getRoot().setOnClickListener(TopicClickListener3.create(this, topic));
        binding.getRoot().setOnLongClickListener(TopicLongClickListener2.create(this, topic));
        startAnimation(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return topics == null ? 0 : topics.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((TopicViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    class TopicViewHolder extends RecyclerView.ViewHolder {
        ItemTopicListBinding binding;

        public TopicViewHolder(View itemView) {
            super(itemView);
        }

        public ItemTopicListBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemTopicListBinding binding) {
            this.binding = binding;
        }
    }
}
