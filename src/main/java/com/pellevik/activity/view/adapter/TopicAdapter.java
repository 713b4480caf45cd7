/*
 * Shows a community feed in which position 0 is a header with an ad carousel and a section
 * fragment, and each later position shows one Topic. Topics, forums and ads are copied at
 * construction into public observable lists. getItemViewType marks position 0 as type 0,
 * onCreateViewHolder inflates the header or topic layout by that type, and onBindViewHolder fills
 * it, with row n taking topics[n-1]. A tap opens the topic's detail screen directly, while a long
 * press goes to the optional TopicListener.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.CommunityHeadViewBinding;
import com.pellevik.activity.databinding.ItemTopicListBinding;
import com.pellevik.activity.model.entity.Advertisement;
import com.pellevik.activity.model.entity.Forum;
import com.pellevik.activity.model.entity.Topic;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.activity.community.TopicDetailActivity;
import com.pellevik.activity.view.fragment.CommunitySectionFragment;
import com.pellevik.activity.view.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ObservableList<Topic> topics = new ObservableArrayList<>();
    public ObservableList<Forum> forums = new ObservableArrayList<>();
    public ObservableList<Advertisement> advertisements = new ObservableArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private FragmentManager fragmentManager;
    private TopicListener listener;

    /**
     * The FragmentManager argument is the one used to place the section fragment into the header.
     * A null list leaves the matching observable list empty.
     */
    public TopicAdapter(Context context, FragmentManager activity, List<Topic> topicList, List<Forum> headViewList, List<Advertisement> ads) {
        if (topicList != null) {
            topics.addAll(topicList);
        }
        if (headViewList != null) {
            forums.addAll(headViewList);
        }
        if (ads != null) {
            advertisements.addAll(ads);
        }
        fragmentManager = activity;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Returning true consumes the long press; without a listener it returns false, so the event
     * goes on unhandled.
     */
    final boolean onTopicLongClick(Topic topic, View view) {
        if (listener != null) {
            listener.onTopicAction(topic.getId(), topic.getUserid());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Starts the detail screen straight from the adapter's context, without going through the
     * listener.
     */
    final void onTopicClick(Topic topic, View view) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topicid", topic.getId());
        context.startActivity(intent);
    }

    public void setListener(TopicListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra slot is kept for the header, so an empty feed still has one row, and three
        // topics give a count of four.
        return topics == null ? 1 : topics.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is type 0 and all other rows are type 1, and onCreateViewHolder depends on
        // exactly these two values.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ViewPager pager1 = ((HeaderViewHolder) holder).getBinding().pager1;
            List<ImageView> images = new ArrayList<>();
            // Ads become views only when there are some. Each ad turns into an ImageView stretched
            // to fill its page, and every header bind gives the pager a new AdAdapter.
            if (advertisements.size() > 0) {
                for (int i = 0; i < advertisements.size(); i++) {
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    Glide.with(context).load(advertisements.get(i).getImagepath()).thumbnail(0.1f).into(imageView);
                    images.add(imageView);
                }
                pager1.setAdapter(new AdAdapter(images));
            }

            if (forums.size() > 0) {
                // The cast works because forums holds an ObservableArrayList, which extends
                // ArrayList.
                CommunitySectionFragment fragment = CommunitySectionFragment.newInstance((ArrayList<Forum>) forums);
                // Places the section fragment into the header's pager2 container, in place of the
                // one an earlier bind put there.
                fragmentManager.beginTransaction().replace(R.id.pager2, fragment).commit();
            }
        } else {
            ItemTopicListBinding binding = ((TopicViewHolder) holder).getBinding();
            // Topic rows exist only when topics is non-empty, because otherwise getItemCount
            // counts just the header. Position 1 maps to topics[0].
            if (topics.size() > 0) {
                Topic topic = topics.get(position - 1);
                binding.setTopic(topic);
                Glide.with(context).load(topic.getHeadphoto()).thumbnail(0.1f).into(binding.ivHead);
                ImageAdapter adapter = new ImageAdapter(context, topic.getImages());
                // Each gallery gets a new ImageAdapter and a three-column vertical grid, with 20dp
                // converted to pixels passed as the width offset.
                adapter.setItemWidthOffset(RequestSigner.dpToPx(context, 20.0f));
                RecyclerView gallery = binding.gallery;
                GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                gallery.setLayoutManager(layoutManager);
                gallery.setAdapter(adapter);

                // Click handlers are reset on every bind so that a recycled row acts on the topic
                // it now shows.
                binding.getRoot().setOnClickListener(v -> onTopicClick(topic, v));
                binding.getRoot().setOnLongClickListener(v -> onTopicLongClick(topic, v));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            CommunityHeadViewBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.community_head_view, null, false);
            holder = new HeaderViewHolder(binding.getRoot());
            ((HeaderViewHolder) holder).setBinding(binding);
        } else {
            ItemTopicListBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.item_topic_list, null, false);
            holder = new TopicViewHolder(binding.getRoot());
            ((TopicViewHolder) holder).setBinding(binding);
            // The decoration is added only when the holder is created; adding it in
            // onBindViewHolder would stack another spacing decoration on each rebind.
            SpaceItemDecoration decoration = new SpaceItemDecoration(10);
            decoration.setSpaceOrientation(SpaceItemDecoration.SPACE_BOTH);
            binding.gallery.addItemDecoration(decoration);
        }
        return holder;
    }

    /**
     * Holds the header's binding so that onBindViewHolder can reach pager1 directly.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private CommunityHeadViewBinding binding;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        public CommunityHeadViewBinding getBinding() {
            return binding;
        }

        public void setBinding(CommunityHeadViewBinding binding) {
            this.binding = binding;
        }
    }

    class TopicViewHolder extends RecyclerView.ViewHolder {
        private ItemTopicListBinding binding;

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

    /**
     * The host implements this to act on a long-pressed topic and receives the topic's id and its
     * userid.
     */
    public interface TopicListener {
        void onTopicAction(String topicid, String userid);
    }
}
