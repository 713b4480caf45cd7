package com.pellevik.activity.view.activity.community;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.PhotoSquareActivityBinding;
import com.pellevik.activity.model.entity.Forum;
import com.pellevik.activity.model.entity.Topic;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.presenter.DataCallback;
import com.pellevik.activity.presenter.ForumPresenter2;
import com.pellevik.activity.view.adapter.TopicListAdapter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One forum of the community section grid (extras "forumId" and "title"): the forum's header
 * (image, topic count text, content) above its paged topic list. Pulls from the top reload page
 * 1, pulls from the bottom load the next page. A long press on a topic opens the delete flow:
 * menu, then confirmation, then the ownership check.
 */
public class PhotoSquareActivity extends BaseActivity implements ForumPresenter2.ForumListener {

    private PhotoSquareActivityBinding binding;
    private ForumPresenter2 presenter;
    private TopicListAdapter adapter;
    private final List<Topic> topics = new ArrayList<>();
    private CompleteCallback topicLoader;
    private String forumId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_square);
        binding.setActivity(this);

        toolbar = binding.toolBar;
        titleView = binding.titleText;
        setToolbar(getIntent().getStringExtra("title"), true);

        forumId = getIntent().getStringExtra("forumId");

        adapter = new TopicListAdapter(this, topics);
        adapter.setListener(PhotoSquareItemClickListener.create(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setEmptyView(binding.emptyViewLayout);

        binding.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        binding.refreshLayout.setOnRefreshListener(PhotoSquareRefreshListener.create(this));
        binding.scrollTop.setOnClickListener(PhotoSquareClickListener.create(this));

        topicLoader = PhotoSquareRetryCallback.create(this);
        presenter = new ForumPresenter2(this, forumId);
        binding.setPresenter(presenter);
        presenter.setTopicsCallback(new DataCallback<List<Topic>>() {
            @Override
            public void onData(List<Topic> list) {
                // Page 1 replaces the list and later pages append to it. The presenter does not
                // advance its page itself: a non-empty page moves it on by one.
                int page = presenter.page.get();
                if (page == 1) {
                    topics.clear();
                }
                topics.addAll(list);
                adapter.notifyDataSetChanged();
                if (list.size() > 0) {
                    presenter.page.set(page + 1);
                }
            }

            @Override
            public void onError(String errorMessage) {
                showToast(errorMessage);
            }
        });
        presenter.loadForumInfo(forumId);
        presenter.loadTopics(topicLoader);
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        presenter = null;
        binding = null;
        super.onDestroy();
    }

    /**
     * The scroll_top button: back to the first topic.
     */
    void onBackClick(View view) {
        binding.recyclerView.smoothScrollToPosition(0);
    }

    void refresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            presenter.page.set(1);
        }
        presenter.loadTopics(topicLoader);
    }

    /**
     * The null check covers a load that finishes after onDestroy has cleared binding.
     */
    void stopRefreshing() {
        if (binding != null && binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Long press on a topic: a one-item menu whose "删除" leads to deleteTopic.
     */
    void onDeleteRequested(String topicId, String userId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(new String[]{"删除"}, PhotoSquareConfirmListener.create(this, topicId, userId));
        builder.create().show();
    }

    /**
     * The menu's "删除": asks for confirmation before anything is sent.
     */
    void deleteTopic(String topicId, String userId, DialogInterface dialog, int which) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("警告").setMessage("确定要删除吗？")
                .setNegativeButton("取消", PhotoSquareDismissListener.getInstance())
                .setPositiveButton("确定", PhotoSquareOptionClickListener.create(this, topicId, userId));
        builder.create().show();
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Only the logged-in user's own topics reach deleteTopic; any other topic only shows a toast.
     * The presenter reloads page 1 after a successful delete.
     */
    void onDeleteConfirmed(String topicId, String userId, DialogInterface dialog, int which) {
        if (!appHelper.getUserId().equals(userId)) {
            showToast("您不能删除别人话题");
            return;
        }
        presenter.deleteTopic(topicId);
    }

    @Override
    public void onForumInfo(Forum forum) {
        binding.setForum(forum);
        Glide.with(this).load(forum.getImagepath()).into(binding.imageTagImage);
    }

    /**
     * Also the "没有更多了" of a bottom pull past the last page, which ends without a completion
     * callback, so the spinner is stopped here.
     */
    @Override
    public void onError(String message) {
        showToast(message);
        stopRefreshing();
    }
}
