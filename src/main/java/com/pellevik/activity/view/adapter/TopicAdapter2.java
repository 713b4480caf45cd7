/*
 * Lists Topic items with their thumbnails, and when a row is tapped opens TopicDetailActivity with
 * the topic's id under topicid. The constructor keeps the given list by reference or starts an
 * empty one. updateTopics either replaces or extends that list, then refreshes every row.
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
import com.pellevik.activity.databinding.ItemMyTopicListBinding;
import com.pellevik.activity.model.entity.Topic;
import com.pellevik.activity.view.activity.community.TopicDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter2 extends RecyclerView.Adapter<TopicAdapter2.TopicViewHolder> {

    private List<Topic> topics;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Starts the detail screen from the adapter's context with the topic id as its only extra.
     */
    private void openTopicDetail(Topic topic,View view){
        context.startActivity(new Intent(context, TopicDetailActivity.class).putExtra("topicid",topic.getId()));
    }


    public TopicAdapter2(Context context, List<Topic> topics) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        if(topics != null){
            this.topics = topics;
        }else{
            this.topics = new ArrayList<>();
        }
    }

    class TopicViewHolder extends RecyclerView.ViewHolder {

        public TopicViewHolder(View itemView) {
            super(itemView);
        }

        private ItemMyTopicListBinding binding ;

        public ItemMyTopicListBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemMyTopicListBinding binding) {
            this.binding = binding;
        }

    }


    public TopicViewHolder createHolder(ViewGroup parent, int viewType){
        ItemMyTopicListBinding binding = DataBindingUtil.inflate(inflater,R.layout.item_my_topic_list,null,false);
        TopicViewHolder holder = new TopicViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindHolder(TopicViewHolder holder,int position){

        ItemMyTopicListBinding binding = holder.getBinding();
        // Binds the topic for the layout's expressions and loads its thumbnail with a 0.2 preview
        // while the full image arrives.
        Topic topic = topics.get(position);
        binding.setTopic(topic);
        Glide.with(context)
                .load(topic.getThumbnail())
                .thumbnail(0.2f)
                .into(binding.image);
        // A fresh listener is set on every bind, so a recycled row opens the topic now at its
        // position, not the one it showed before.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTopicDetail(topic,view);
            }
        });

    }

    /**
     * With isNew true the current rows are cleared before appending, as for a first page; with
     * false the new topics are added after the existing ones. Because the list may be the caller's
     * own, clearing also empties it there.
     */
    public void updateTopics(List<Topic> topics,boolean isNew){
        if(isNew){
            this.topics.clear();
        }
        this.topics.addAll(topics);
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // The constructor guarantees a non-null list, so an empty adapter reports zero rows.
        return topics.size();
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        bindHolder(holder,position);
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }
}
