/*
 * Lists school votes page by page, with pulls at both ends and a scroll-to-top button.
 * VotePresenter loads a page and calls showVotes, which creates the adapter on the first result
 * and afterwards hands each page's votelist to addVotes with a page-1 flag. presenter.pageIndex is
 * shared: showVotes advances it after every result, and a top pull resets it to 1.
 */
package com.pellevik.activity.view.activity.grade;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityVoteBinding;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.presenter.VotePresenter;
import com.pellevik.activity.model.rxentity.XVoteSchool;
import com.pellevik.activity.view.adapter.SchoolVoteAdapter;
import com.pellevik.activity.view.primary.BaseActivity;

public class VoteActivity extends BaseActivity implements VotePresenter.VoteView,
        SchoolVoteAdapter.ShareListener {
    private VotePresenter presenter;
    private ActivityVoteBinding binding;
    private SchoolVoteAdapter adapter;
    private CompleteCallback loadCallback;

    void onSwipeRefresh(SwipyRefreshLayoutDirection direction) {
        // A bottom pull loads the page pageIndex points to, and a top pull restarts at page 1. Any
        // other direction does nothing.
        if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            presenter.loadVotes(loadCallback);
        } else if (direction == SwipyRefreshLayoutDirection.TOP) {
            presenter.pageIndex.set(1);
            presenter.loadVotes(loadCallback);
        }
    }

    void onBackClick(View view) {
        // Scrolls the list smoothly back to its first row.
        binding.recyclerView.smoothScrollToPosition(0);
    }

    // Entry points for the listener classes created by this activity.
    static void scrollToTop(VoteActivity activity, View view) {
        activity.onBackClick(view);
    }

    static void onRefresh(VoteActivity activity, SwipyRefreshLayoutDirection direction) {
        activity.onSwipeRefresh(direction);
    }

    final void stopRefresh() {
        // Clears the spinner only when the refresh view exists and is showing one.
        if (binding.refreshLayout != null && binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showVotes(XVoteSchool vote) {
        // The index is read before it is advanced, so the page-1 choice below refers to the page
        // just loaded.
        int currentIndex = presenter.pageIndex.get();
        // The first result builds the adapter from the whole vote object instead of going through
        // addVotes. Example: the first load at page 1 creates the adapter and sets pageIndex to 2.
        if (adapter == null) {
            adapter = new SchoolVoteAdapter(this, vote);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            RecyclerView recyclerView = binding.recyclerView;
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            // Page 1, reached after a top pull, calls addVotes with true; every later page calls
            // it with false.
            if (currentIndex == 1) {
                adapter.addVotes(vote.votelist, true);
            } else {
                adapter.addVotes(vote.votelist, false);
            }
        }
        // Advanced on every result whatever its size, so an empty page still moves the index on.
        presenter.pageIndex.set(currentIndex + 1);
    }

    @Override
    public void onShare(String title, String shareTitle, String url, String imageUrl) {
        showShareDialog(title, shareTitle, url, imageUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vote);
        binding.setActivity(this);
        this.toolbar = binding.toolBar;
        this.titleView = binding.titleText;
        this.setToolbar("投票", true);
        presenter = new VotePresenter(this);
        // initViews must run before loadVotes so loadCallback is not null.
        initViews();
        presenter.loadVotes(loadCallback);
    }

    private void initViews() {
        loadCallback = VoteNetworkCallback.create(this);
        binding.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        binding.refreshLayout.setOnRefreshListener(VoteRefreshListener.create(this));
        binding.recyclerView.setEmptyView(binding.emptyViewLayout);
        binding.scrollTopButton.setOnClickListener(VoteClickListener.create(this));
    }

    @Override
    protected void onDestroy() {
        adapter = null;
        // release is called while the presenter reference is still set, then the reference is
        // dropped.
        presenter.release();
        presenter = null;
        binding = null;
        super.onDestroy();
    }
}
