/*
 * Lists the user's point records in a pull-to-refresh list backed by PointsPresenter. A pull from
 * the top clears the list and reloads, a pull from the bottom requests more, and each page that
 * arrives through showPoints is appended to the adapter's list. The refresh spinner is hidden in
 * onLoadStart, when a load begins.
 */
package com.pellevik.activity.view.activity.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityIntegrationListBinding;
import com.pellevik.activity.databinding.ItemIntegrationListBinding;
import com.pellevik.activity.model.entity.Integration;
import com.pellevik.activity.presenter.PointsPresenter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class IntegrationListActivity extends BaseActivity<PointsPresenter> implements PointsPresenter.PointsView {

    /**
     * Bound views; the list, toolbar and refresh layout are all reached through this binding.
     */
    private ActivityIntegrationListBinding binding;
    /**
     * Holds every row loaded so far, in arrival order.
     */
    private IntegrationAdapter adapter;
    private SwipyRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_integration_list);
        binding.setActivity(this);

        toolbar = binding.toolBar;
        titleView = binding.title;
        initSystemBar();
        setToolbar("积分明细", true);

        adapter = new IntegrationAdapter();
        binding.listView.setAdapter(adapter);
        presenter = new PointsPresenter(this, this);
        // The initial load passes (true, true); a top pull passes (false, true) and a bottom pull
        // (false, false), so only the first argument sets the initial load apart.
        presenter.loadPoints(true, true);

        refreshLayout = binding.refreshLayout;
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            // Clearing before the reload keeps the appended first page from repeating rows already
            // shown.
            adapter.clearItems();
            presenter.loadPoints(false, true);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            presenter.loadPoints(false, false);
        }
    }

    @Override
    public void onLoadStart() {
        // The spinner is dismissed when a load starts, not when its data arrives.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showPoints(List<Integration> points) {
        // An empty page changes nothing; after a top pull the list stays empty because clearItems
        // already ran.
        if (points.size() == 0) {
            return;
        }

        adapter.setItems(points);
    }

    /**
     * BaseAdapter over a growing list of Integration records, each row bound through
     * ItemIntegrationListBinding.
     */
    class IntegrationAdapter extends BaseAdapter {

        private List<Integration> items = new ArrayList<>();

        public IntegrationAdapter() {
        }

        public void clearItems() {
            items.clear();
            notifyDataSetChanged();
        }

        public void setItems(List<Integration> items) {
            // Appends the page: the list was emptied by clearItems before a refresh.
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so an id names a place in the list, not a record.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemIntegrationListBinding binding;
            // A new row is inflated and its binding kept in a holder stored as the view's tag; a
            // recycled row gets its binding back from that tag.
            if (convertView == null) {
                IntegrationItemHolder holder = new IntegrationItemHolder();
                binding = DataBindingUtil.inflate(LayoutInflater.from(IntegrationListActivity.this), R.layout.item_integration_list, null, false);
                holder.setBinding(binding);
                convertView = binding.getRoot();
                convertView.setTag(holder);
            } else {
                IntegrationItemHolder holder = (IntegrationItemHolder) convertView.getTag();
                binding = holder.getBinding();
            }

            // Binding the record replaces whatever a recycled row showed before.
            binding.setIntegration(items.get(position));
            return convertView;
        }

        /**
         * Carries a row's binding so recycled views need no new inflation.
         */
        class IntegrationItemHolder {
            ItemIntegrationListBinding binding;

            public ItemIntegrationListBinding getBinding() {
                return binding;
            }

            public void setBinding(ItemIntegrationListBinding binding) {
                this.binding = binding;
            }
        }
    }
}
