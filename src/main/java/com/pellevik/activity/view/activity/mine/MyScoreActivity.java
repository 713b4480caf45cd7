/*
 * Lists score records for a filter taken from the "filter" extra (default "1") in a RecyclerView
 * with an empty view and two-way pull refresh. ScoreListPresenter pages come back through
 * showScores and are appended, and onRequestFinished stops the spinner. The toolbar menu item
 * "grade" opens another instance of this screen with filter "0". Tapping a row opens
 * ScoreDetailActivity with the record's id.
 */
package com.pellevik.activity.view.activity.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityMyScoreBinding;
import com.pellevik.activity.databinding.ItemMyScoreBinding;
import com.pellevik.activity.model.entity.ScoreList;
import com.pellevik.activity.presenter.ScoreListPresenter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class MyScoreActivity extends BaseActivity<ScoreListPresenter> implements ScoreListPresenter.ScoreListView {

    private ActivityMyScoreBinding binding;
    /**
     * The initial "1" is overwritten in onCreate by the extra, and restored there when the extra
     * is missing.
     */
    private String filter = "1";
    private ScoreAdapter adapter;
    private SwipyRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_score);
        binding.setActivity(this);

        toolbar = binding.toolBar;
        titleView = binding.title;
        setToolbar("我的评分", true);
        initSystemBar();

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);

        adapter = new ScoreAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setEmptyView(binding.emptyView);

        refreshLayout = binding.refreshLayout;
        refreshLayout.setOnRefreshListener(this::onRefresh);

        // Reading the filter after the refresh listener is set is fine because no load starts
        // until the presenter call below.
        filter = getIntent().getStringExtra("filter");
        if (filter == null) {
            filter = "1";
        }

        presenter = new ScoreListPresenter(this, this);
        // First load passes (filter, true, true); a top pull passes (filter, true, false) and a
        // bottom pull (filter, false, false).
        presenter.loadScores(filter, true, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is skipped for user type "2" and on the filter "0" screen, so the screen it
        // opens cannot open another.
        if (!"2".equals(appHelper.getUserType()) && !"0".equals(filter)) {
            getMenuInflater().inflate(R.menu.grade_score, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.grade) {
            // Opens a new instance of this activity rather than reloading this one; this screen
            // stays in the back stack.
            Intent intent = new Intent(this, MyScoreActivity.class);
            intent.putExtra("filter", "0");
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            // refresh
            adapter.clearScores();
            presenter.loadScores(filter, true, false);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            presenter.loadScores(filter, false, false);
        }
    }

    @Override
    public void onRequestFinished() {
        // Called once a request finishes, whatever its outcome, so the spinner is dismissed here
        // rather than in showScores.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showScores(List<ScoreList> scores) {
        // Every page is appended; only a top pull empties the list first.
        adapter.addScores(scores);
    }

    /**
     * RecyclerView adapter over the accumulated ScoreList records, inflating item_my_score through
     * data binding and keeping each binding in its holder.
     */
    class ScoreAdapter extends RecyclerView.Adapter {

        private List<ScoreList> scores = new ArrayList<>();

        public ScoreAdapter() {
        }

        /**
         * Only the record id is passed; ScoreDetailActivity loads the rest itself.
         */
        void openScoreDetail(ScoreList score, View v) {
            // onItemClick
            Intent intent = new Intent(MyScoreActivity.this, ScoreDetailActivity.class);
            intent.putExtra("scoreid", score.getId());
            startActivity(intent);
        }

        public void clearScores() {
            scores.clear();
            notifyDataSetChanged();
        }

        public ScoreAdapter.ScoreViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the item root gets no layout params from the
            // RecyclerView at inflation time.
            final ItemMyScoreBinding binding = DataBindingUtil.inflate(LayoutInflater.from(MyScoreActivity.this), R.layout.item_my_score, null, false);
            final ScoreAdapter.ScoreViewHolder holder = new ScoreAdapter.ScoreViewHolder(binding.getRoot());
            holder.setBinding(binding);
            return holder;
        }

        public void bindViewHolder(ScoreAdapter.ScoreViewHolder holder, int position) {
            final ItemMyScoreBinding binding = holder.getBinding();
            final ScoreList scoreList = scores.get(position);
            binding.title.setText(scoreList.getName());
            try {
                // Comments arrive URL-encoded, and decoding also turns '+' into spaces. If
                // decoding fails, a recycled row keeps its previous text.
                binding.content.setText(URLDecoder.decode(scoreList.getComment(), "utf-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            // A new listener on every bind captures the record now at this position, so recycled
            // rows open the right detail.
            binding.getRoot().setOnClickListener(v -> openScoreDetail(scoreList, v));
        }

        public void addScores(List<ScoreList> scores) {
            this.scores.addAll(scores);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return this.scores.size();
        }

        @Override
        public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns ScoreViewHolder.
            bindViewHolder((ScoreViewHolder) holder, position);
        }

        @Override
        public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        /**
         * Holds the item binding so binding a row needs no view lookups.
         */
        class ScoreViewHolder extends RecyclerView.ViewHolder {

            ItemMyScoreBinding binding;

            public ScoreViewHolder(View itemView) {
                super(itemView);
            }

            public ItemMyScoreBinding getBinding() {
                return binding;
            }

            public void setBinding(ItemMyScoreBinding binding) {
                this.binding = binding;
            }
        }
    }
}
