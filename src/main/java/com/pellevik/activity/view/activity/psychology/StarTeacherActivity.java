/*
 * Shows a paged list of teachers from MentalTeacherPresenter2, with pull-to-refresh and load-more
 * at the end of the list. Both paths call loadTeachers using the presenter's pageIndex. onLoaded
 * tells the adapter whether results are the first page and then advances the index.
 * networkCallback stops the refresh spinner when a request finishes. onFailed shows the error and,
 * for the no-more message, turns further loading off.
 */
package com.pellevik.activity.view.activity.psychology;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.StarTeacherActivityBinding;
import com.pellevik.activity.model.entity.MentalTeacher;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.presenter.MentalTeacherPresenter2;
import com.pellevik.activity.view.adapter.TeacherListAdapter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.util.List;

public class StarTeacherActivity extends BaseActivity implements MentalTeacherPresenter2.MentalTeacherCallback {

    private StarTeacherActivityBinding mBinding;
    private MentalTeacherPresenter2 mTeacherP;
    private TeacherListAdapter adapter;

    /**
     * Created in initViews, which must run before the first loadTeachers call so that the callback
     * is not null.
     */
    private CompleteCallback networkCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_star_teacher);
        mBinding.setActivity(this);

        toolbar = mBinding.toolBar;
        titleView = mBinding.title;
        setToolbar("名师", true);
        initViews();

        mTeacherP = new MentalTeacherPresenter2(this);
        mTeacherP.loadTeachers(networkCallback);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super.onDestroy and then set to null, so it must not be
        // used after this point.
        mTeacherP.release();
        mTeacherP = null;
        super.onDestroy();
    }

    private void initViews() {
        networkCallback = StarTeacherRefreshCallback.create(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setEmptyView(mBinding.emptyView);
        adapter = new TeacherListAdapter(this);
        mBinding.recyclerView.setAdapter(adapter);
        // load more listener
        mBinding.recyclerView.setEnableLoad(true);
        mBinding.recyclerView.setLoadingListener(TeacherLoadMoreListener.create(this));
        // refresh listener
        mBinding.refreshLayout.setOnRefreshListener(StarTeacherRefreshListener.create(this));
    }

    // stop the refresh indicator
    final void stopRefreshing() {
        if (mBinding.refreshLayout != null && mBinding.refreshLayout.isRefreshing()) {
            mBinding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Resets to page 1 and clears the no-more state, so load-more works again after the list
     * reached its end.
     */
    final void refreshList() {
        mTeacherP.pageIndex.set(1);
        mBinding.recyclerView.setNoMore(false);
        mTeacherP.loadTeachers(networkCallback);
    }

    // load more
    final void loadMore() {
        // Reuses the current index, which onLoaded has already advanced to the next page.
        mTeacherP.loadTeachers(networkCallback);
    }

    @Override
    public void onLoaded(List<MentalTeacher> teachers) {
        // The page is read before it is incremented. An empty or null result leaves the index
        // unchanged.
        int page = mTeacherP.pageIndex.get();
        if (teachers != null && teachers.size() > 0) {
            // For example, 10 teachers on page 1 pass true and set the index to 2; the next load
            // passes false for page 2.
            adapter.updateTeachers(teachers, page == 1);
            mTeacherP.pageIndex.set(++page);
        }
        // Runs even for an empty result, so the load-more indicator ends after every load.
        mBinding.recyclerView.loadMoreComplete();
    }

    @Override
    public void onFailed(String error) {
        showToast(error);
        stopRefreshing();
        // Only this exact "no more" message turns load-more off; any other error leaves loading
        // enabled.
        if (error.equals("没有更多了")) {
            // loading no more
            mBinding.recyclerView.setNoMore(true);
        }
    }
}
