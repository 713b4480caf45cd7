/*
 * Lists the score categories of one kind and opens SelectScoreActivity for the tapped category.
 * The intent extra "type" (default 0) chooses the toolbar title for 0, 1 or 2 and is passed to
 * ScoreCategoryPresenter.loadCategories. The presenter answers through showCategories. Any other
 * type value leaves setToolbar uncalled.
 */
package com.pellevik.activity.view.activity.grade;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ScoreManagerActivityBinding;
import com.pellevik.activity.model.entity.ScoreManager;
import com.pellevik.activity.presenter.ScoreCategoryPresenter;
import com.pellevik.activity.view.adapter.base.BaseListAdapter;
import com.pellevik.activity.view.adapter.base.ViewFinder;
import com.pellevik.activity.view.primary.BaseActivity;

import java.util.List;

public class ScoreManagerActivity extends BaseActivity<ScoreCategoryPresenter> implements ScoreCategoryPresenter.ScoreCategoryView {

    private ListView listView;

    /**
     * Replaced in onCreate by the intent extra, which defaults to 0 when it is missing.
     */
    private int type = -1;
    private ScoreManagerActivityBinding binding;
    private ScoreManagerAdapter adapter;

    @Override
    public void onRequestFinished() {
    }

    @Override
    public void showCategories(List<ScoreManager> categories) {
        // The adapter and the empty view are set up on the first result only; later results
        // replace the items through setItems.
        if (adapter == null) {
            adapter = new ScoreManagerAdapter(context);
            listView.setAdapter(adapter);
            listView.setEmptyView(binding.emptyImage);
        }
        adapter.setItems(categories);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_score_manager);
        binding.setActivity(this);

        toolbar = binding.toolBar;
        titleView = binding.titleText;
        listView = binding.listView;
        type = getIntent().getIntExtra("type", 0);
        if (0 == type) {
            setToolbar("德育评分管理", true);
        } else if (1 == type) {
            setToolbar("绩效评分管理", true);
        } else if (2 == type) {
            setToolbar("班级评分管理", true);
        }


        presenter = new ScoreCategoryPresenter(this, this);
        presenter.loadCategories(true, true, type);
    }

    class ScoreManagerAdapter extends BaseListAdapter<ScoreManager> {

        public ScoreManagerAdapter(Context context) {
            super(context, R.layout.item_score_manager);
        }

        @Override
        public void bindView(int position, View convertView, final ScoreManager item) {
            TextView nameView = ViewFinder.findCachedView(convertView, R.id.tv_name);
            nameView.setText(item.getName());
            // The click listener is re-registered on every bind, so each row opens the item it was
            // last bound to.
            setOnChildClickListener(R.id.converView, (view, clickedView, viewId, tag, checked) ->
                    onItemClick(item, view, clickedView, viewId, tag, checked));
        }

        final void onItemClick(ScoreManager item, View converView, View clickedView, Integer viewId, Object tag, boolean checked) {
            // SelectScoreActivity receives the category name as its title and the category id
            // under "score_manager_id".
            Intent intent = new Intent(ScoreManagerActivity.this, SelectScoreActivity.class);
            intent.putExtra("title", item.getName());
            intent.putExtra("score_manager_id", item.getId());
            ScoreManagerActivity.this.startActivity(intent);
        }
    }
}
