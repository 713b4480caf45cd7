/*
 * Shows the psychology room: an advert pager, a paged list of Health items, and buttons that open
 * the teacher, question list and ask screens. initViewsAndLoad sets up the recycler, HealthAdapter
 * and a two-way swipe refresh, then asks AdHealthPresenter for adverts and the first health page.
 * Results return via onAdvertisements, onHealths and onError. The presenter's page counter is
 * shared state: a top swipe resets it to 1, and onHealths uses it to replace or append rows, then
 * advances it after each non-empty page.
 */
package com.pellevik.activity.view.activity.psychology;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.PsychologyRoomActivityBinding;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.presenter.AdHealthPresenter;
import com.pellevik.activity.model.entity.Advertisement;
import com.pellevik.activity.model.entity.Health;
import com.pellevik.activity.utils.diff.DiffCallback;
import com.pellevik.activity.view.adapter.AdAdapter;
import com.pellevik.activity.view.adapter.HealthAdapter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PsychologyRoomActivity extends BaseActivity implements AdHealthPresenter.AdHealthView {

    private PsychologyRoomActivityBinding mBinding;
    private AdHealthPresenter adHealthPresenter;

    /**
     * Passed with every loadHealths call, so each finished request reaches stopRefreshing through
     * RoomRefreshCallback.
     */
    private CompleteCallback networkCallback;
    private HealthAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_psychology_room);
        mBinding.setActivity(this);

        toolbar = mBinding.toolBar;
        titleView = mBinding.titleText;
        setToolbar("心理室", true);
        initViewsAndLoad();
    }

    private void initViewsAndLoad() {
        adHealthPresenter = new AdHealthPresenter(this);
        networkCallback = RoomRefreshCallback.create(this);

        // layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setEmptyView(mBinding.emptyView);
        mBinding.recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list moves with the outer nestedScrollView instead of
        // scrolling on its own.
        mBinding.recyclerView.setNestedScrollingEnabled(false);

        // adapter
        adapter = new HealthAdapter(this);
        mBinding.recyclerView.setAdapter(adapter);

        // scroll to the top
        mBinding.nestedScrollView.smoothScrollTo(0, 0);

        // swipy refresher
        mBinding.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        mBinding.refreshLayout.setOnRefreshListener(RoomSwipeListener.create(this));

        // loader
        adHealthPresenter.loadAdvertisements();
        adHealthPresenter.loadHealths(networkCallback);
    }

    /**
     * A top swipe resets to page 1 so the next result replaces the rows. A bottom swipe keeps the
     * page, so the next page is fetched and appended.
     */
    void onSwipeRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            // refresh, reset
            adHealthPresenter.page.set(1);
        }
        adHealthPresenter.loadHealths(networkCallback);
    }

    final void stopRefreshing() {
        // Turns the spinner off only when it is showing; it is called after each request and on
        // every error.
        if (mBinding.recyclerView != null && mBinding.refreshLayout.isRefreshing()) {
            mBinding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(String error) {
        stopRefreshing();
        showToast(error);
    }

    @Override
    public void onAdvertisements(List<Advertisement> ads) {
        // Builds one ImageView per advert, and Glide shows a thumbnail at 0.2 of full size first;
        // an empty list gives a pager with no pages.
        List<ImageView> views = new ArrayList<>();
        for (int i = 0, len = ads.size(); i < len; i++) {
            ImageView imageView = new ImageView(this);
            Advertisement advertisement = ads.get(i);
            String imgPath = advertisement.getImagepath();
            Glide.with(this).load(imgPath).thumbnail(0.2f).into(imageView);
            views.add(imageView);
        }
        AdAdapter adAdapter = new AdAdapter(views);
        mBinding.viewPager.setAdapter(adAdapter);
    }

    @Override
    public void onHealths(List<Health> healths) {
        // A null or empty page leaves both the rows and the page number unchanged, so another
        // bottom swipe asks for the same page again.
        if (healths != null && healths.size() > 0) {
            List<Health> oldHealth = adapter.getHealths();
            // Page 1 replaces the rows; a later page is added to the old rows. For example, 10
            // shown and 10 fetched on page 2 give 20 rows, diffed against the old 10.
            List<Health> newHealth = new ArrayList<>(adHealthPresenter.page.get() == 1 ? new ArrayList<Health>() : oldHealth);
            newHealth.addAll(healths);
            // With detectMoves true, DiffUtil compares old and new rows. The new list is set on
            // the adapter before the updates are dispatched, so the change notifications see the
            // new rows.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(oldHealth, newHealth)
                    , true);
            adapter.setHealths(newHealth);
            result.dispatchUpdatesTo(adapter);

            // After page 1 is shown the counter reads 2, so the next bottom swipe fetches page 2.
            int current = adHealthPresenter.page.get();
            adHealthPresenter.page.set(current + 1);
        }
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.teacher:
                startActivity(new Intent(this, StarTeacherActivity.class));
                break;
            case R.id.question_list:
                startActivity(new Intent(this, QuestionListActivity.class));
                break;
            case R.id.parent:
            // Both buttons open AskActivity with no "teacher" extra, so the teacher must be chosen
            // there.
            case R.id.student:
                startActivity(new Intent(this, AskActivity.class));
                break;
        }
    }
}
