/*
 * Shows the user's own topics in a RecyclerView through TopicPresenter2 and TopicAdapter2. onSaved
 * builds the presenter, adapter, list layout and completion callback, so it must run before the
 * first loadTopics. The presenter's startPage counter is shared state: showTopics reads it to
 * decide how the adapter takes a page and then advances it. onDestroy releases the presenter and
 * drops the binding.
 */
package com.pellevik.activity.view.activity.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityMyTopicsBinding;
import com.pellevik.activity.model.entity.Topic;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.presenter.TopicPresenter2;
import com.pellevik.activity.view.adapter.TopicAdapter2;
import com.pellevik.activity.view.primary.BaseActivity;
import com.pellevik.activity.view.widget.MyDecoration;

import java.util.List;

public class MyTopicsActivity extends BaseActivity implements TopicPresenter2.TopicView {

    /**
     * Declared here and assigned in onSaved; it hides the inherited presenter field, and every
     * method in this class uses this one.
     */
    private TopicPresenter2 presenter;
    private TopicAdapter2 adapter;
    /**
     * Completion callback handed to loadTopics; it only stops the refresh spinner.
     */
    private CompleteCallback topicLoader;

    private ActivityMyTopicsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_topics);
        binding.setActivity(this);

        toolbar = binding.toolBar;
        titleView = binding.title;
        setToolbar("我的话题", true);

        // Must come first: the loadTopics call below needs the presenter and topicLoader that
        // onSaved creates.
        onSaved();

        presenter.loadTopics(topicLoader);
    }

    private void onSaved() {
        binding.recyclerView.setEmptyView(binding.emptyView);

        presenter = new TopicPresenter2(this);
        adapter = new TopicAdapter2(this, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        MyDecoration itemDecoration = new MyDecoration(this, 0);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(itemDecoration);
        // The list starts hidden, with the empty view registered just above.
        binding.recyclerView.setVisibility(View.GONE);

        topicLoader = this::stopRefreshing;
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the references are cleared.
        presenter.release();
        presenter = null;
        binding = null;
        super.onDestroy();
    }

    final void stopRefreshing() {
        // Only touches the spinner when it is actually showing.
        if (binding.refreshLayout != null && binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showError(String message) {
        stopRefreshing();
        showToast(message);
    }

    @Override
    public void showTopics(List<Topic> topics) {
        // With startPage 1, the page goes to the adapter with true and the counter becomes 2;
        // later pages go with false, and the counter rises by one each time.
        final int currentPage = presenter.startPage.get();
        if (currentPage == 1) {
            adapter.updateTopics(topics, true);
        } else {
            adapter.updateTopics(topics, false);
        }
        presenter.startPage.set(currentPage + 1);
    }
}
