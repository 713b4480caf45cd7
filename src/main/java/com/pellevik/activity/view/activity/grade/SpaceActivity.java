package com.pellevik.activity.view.activity.grade;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.SpaceActivityBinding;
import com.pellevik.activity.model.entity.Space;
import com.pellevik.activity.presenter.DataCallback;
import com.pellevik.activity.presenter.SpaceListPresenter;
import com.pellevik.activity.utils.ProgressDialogHelper;
import com.pellevik.activity.view.adapter.SpaceListAdapter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.util.List;

/**
 * Class space: the paged list of posts (10 a page), refreshable from both ends, with a button that
 * scrolls back to the top. A long press on one's own post offers to delete it.
 */
public class SpaceActivity extends BaseActivity implements SpaceCallbackHandler,
        DataCallback<List<Space>> {
    private SpaceActivityBinding binding;
    private SpaceListPresenter presenter;
    private SpaceListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_space);
        binding.setActivity(this);
        this.toolbar = binding.toolBar;
        this.titleView = binding.title;
        this.setToolbar("空间", true);
        adapter = new SpaceListAdapter(this, null);
        adapter.setListener(SpaceCallbackListener.create(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        binding.refreshLayout.setOnRefreshListener(SpaceRefreshListener.create(this));
        binding.scrollTop.setOnClickListener(SpaceClickListener.create(this));
        presenter = new SpaceListPresenter(this);
        presenter.setCallback(this);
        presenter.loadSpaces();
    }

    void onSpaceClick(View view) {
        binding.recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Bottom loads the next page. Any other direction reloads from page 1.
     */
    void refreshSpaces(SwipyRefreshLayoutDirection direction) {
        if (direction != SwipyRefreshLayoutDirection.BOTTOM) {
            presenter.pageIndex.set(1);
        }
        presenter.loadSpaces();
    }

    final void stopRefresh() {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Only the writer of a post is offered the delete action.
     */
    @Override
    public void onSpaceAction(String spaceid, String userid) {
        if (userid == null || !userid.equals(appHelper.getUserId())) {
            return;
        }
        new AlertDialog.Builder(this)
                .setItems(new String[]{"删除"}, SpaceDialogClickListener.create(this, spaceid, userid))
                .create().show();
    }

    void onDialogClick(String spaceid, String userid, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == 0) {
            new AlertDialog.Builder(this)
                    .setMessage("确定删除这条动态吗？")
                    .setPositiveButton("确定", SpaceDialogConfirmListener.create(this, spaceid, userid))
                    .setNegativeButton("取消", SpaceDialogCancelListener.getInstance())
                    .create().show();
        }
    }

    /**
     * The presenter reloads page 1 once the post is deleted.
     */
    void onDialogConfirm(String spaceid, String userid, DialogInterface dialog, int which) {
        dialog.dismiss();
        presenter.deleteSpace(spaceid);
    }

    static void onDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Page 1 replaces the list and later pages append to it. The presenter does not advance the
     * page itself.
     */
    @Override
    public void onData(List<Space> spaces) {
        ProgressDialogHelper.dismissProgressDialog();
        stopRefresh();
        int currentIndex = presenter.pageIndex.get();
        adapter.updateSpaces(spaces, currentIndex == 1);
        presenter.pageIndex.set(currentIndex + 1);
    }

    @Override
    public void onError(String errorMessage) {
        ProgressDialogHelper.dismissProgressDialog();
        stopRefresh();
        showToast(errorMessage);
    }

    @Override
    protected void onDestroy() {
        adapter = null;
        presenter.release();
        presenter = null;
        binding = null;
        super.onDestroy();
    }
}
