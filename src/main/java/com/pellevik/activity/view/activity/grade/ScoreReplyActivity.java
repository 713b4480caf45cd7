/*
 * Shows the score replies of one category in a list that can be refreshed from either end. The
 * "categoryid" extra is loaded once in onCreate and again on each swipe through loadReplies.
 * ScoreReplyPresenter answers through showReplies with the items, and through onRequestFinished so
 * the refresh indicator stops. Each row shows a head photo, a user name, a date, the decoded
 * content and a label.
 */
package com.pellevik.activity.view.activity.grade;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ScoreReplyActivityBinding;
import com.pellevik.activity.model.entity.ScoreReply;
import com.pellevik.activity.presenter.ScoreReplyPresenter;
import com.pellevik.activity.view.adapter.base.BaseListAdapter;
import com.pellevik.activity.view.adapter.base.ViewFinder;
import com.pellevik.activity.view.primary.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class ScoreReplyActivity extends BaseActivity<ScoreReplyPresenter> implements ScoreReplyPresenter.ScoreReplyView {

    private ListView listView;
    private SwipyRefreshLayout refreshLayout;

    /**
     * Created on the first showReplies call, so it is null until the first response arrives.
     */
    ScoreReplyAdapter adapter;

    private ScoreReplyActivityBinding binding;

    /**
     * A top swipe clears the current rows and calls the presenter with true as the first flag; a
     * bottom swipe calls it with false. Any other direction does nothing.
     */
    void loadReplies(String categoryId, SwipyRefreshLayoutDirection refreshDirect) {
        if (refreshDirect == SwipyRefreshLayoutDirection.TOP) {
            if (adapter != null) {
                // The null check covers a swipe that happens before the first response has created
                // the adapter.
                adapter.clear();
            }
            presenter.loadReplies(categoryId, true, false);
        } else if (refreshDirect == SwipyRefreshLayoutDirection.BOTTOM) {
            presenter.loadReplies(categoryId, false, false);
        }
    }

    @Override
    public void onRequestFinished() {
        // Called after each request so the swipe indicator stops, whichever direction started the
        // request.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showReplies(List<ScoreReply> replies) {
        // The empty image and the adapter are attached once; later results go through setItems.
        if (adapter == null) {
            listView.setEmptyView(binding.emptyImage);
            adapter = new ScoreReplyAdapter(this);
            listView.setAdapter(adapter);
        }
        adapter.setItems(replies);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_reply);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_score_reply);
        binding.setActivity(this);

        toolbar = binding.toolBar;
        titleView = binding.titleText;
        listView = binding.listView;
        refreshLayout = binding.refreshLayout;
        setToolbar("评分管理", true);

        Intent intent = getIntent();
        final String categoryId = intent.getStringExtra("categoryid");
        // categoryId is captured once from the intent, so every refresh loads the same category;
        // it is null if the extra is missing.
        refreshLayout.setOnRefreshListener(direction -> loadReplies(categoryId, direction));
        presenter = new ScoreReplyPresenter(this, this);
        // The initial load passes true for both flags, unlike the swipe calls in loadReplies.
        presenter.loadReplies(categoryId, true, true);
    }

    private class ScoreReplyAdapter extends BaseListAdapter<ScoreReply> {

        public ScoreReplyAdapter(Context context) {
            super(context, R.layout.item_score_reply);
        }

        @Override
        public void bindView(int position, View convertView, ScoreReply item) {
            ImageView headPhotoView = ViewFinder.findCachedView(convertView, R.id.iv_head);
            TextView usernameView = ViewFinder.findCachedView(convertView, R.id.tv_username);
            TextView datetimeView = ViewFinder.findCachedView(convertView, R.id.tv_date);
            TextView scoreView = ViewFinder.findCachedView(convertView, R.id.tv_score);
            TextView contentView = ViewFinder.findCachedView(convertView, R.id.tv_content);

            // The head photo loads asynchronously, with a preview at one tenth of the target size
            // shown first.
            Glide.with(ScoreReplyActivity.this).load(item.getHeadphoto()).thumbnail(0.1f).into(headPhotoView);
            usernameView.setText(item.getUsername());
            datetimeView.setText(item.getDatetime());
            try {
                // The reply content arrives URL-encoded and is decoded as UTF-8 before display.
                // UTF-8 is a standard Java charset, so the catch is not expected to run.
                contentView.setText(URLDecoder.decode(item.getContent(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            scoreView.setText(item.getName());
        }
    }
}
