/*
 * Pages through the notices of the column named by the "noticeId" extra, acting as the
 * NoticePagePresenter's view. The presenter calls back onNoticesLoaded, onNoticeDeleted or
 * onError. The page number lives in the presenter but is advanced here after each load. A top pull
 * sets the page to 1, and a bottom pull loads the current page. Deletion goes through a one-item
 * menu, a confirmation box and an author check, then presenter.deleteNotice; onNoticeDeleted then
 * reloads the column.
 */
package com.pellevik.activity.view.activity.grade;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ParentSchoolActivityBinding;
import com.pellevik.activity.model.entity.Notice;
import com.pellevik.activity.presenter.NoticePagePresenter;
import com.pellevik.activity.view.adapter.NoticeListAdapter2;
import com.pellevik.activity.view.primary.BaseActivity;
import com.pellevik.activity.view.widget.MyDecoration;

import java.util.List;

/**
 * 功    能:家长校，分页显示该栏目的公告，长按删除自己发布的公告
 */
public class ParentSchoolActivity extends BaseActivity implements NoticePagePresenter.NoticePageView {

    private ParentSchoolActivityBinding binding;
    private NoticePagePresenter presenter;
    private NoticeListAdapter2 adapter;
    /**
     * Kept so that refreshes and the reload after a delete ask for the same column as the first
     * load.
     */
    private String noticeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_parent_school);
        binding.setActivity(this);
        noticeId = getIntent().getStringExtra("noticeId");
        toolbar = binding.toolBar;
        titleView = binding.titleText;
        setToolbar(getIntent().getStringExtra("title"), true);
        initSystemBar();

        adapter = new NoticeListAdapter2(this, null);
        adapter.setListener(ParentSchoolItemActionListener.create(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.emptyRecyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the list does not pass its scroll to an enclosing scrolling
        // parent.
        binding.emptyRecyclerView.setNestedScrollingEnabled(false);
        binding.emptyRecyclerView.setAdapter(adapter);
        binding.emptyRecyclerView.addItemDecoration(new MyDecoration(this, 0));
        binding.emptyRecyclerView.setEmptyView(binding.emptyViewLayout);

        binding.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        binding.refreshLayout.setOnRefreshListener(ParentSchoolRefreshListener.create(this));

        presenter = new NoticePagePresenter(this);
        // Each load call gets a new retry callback built on this activity.
        presenter.loadNotices(noticeId, ParentSchoolRetryCallback.create(this));
    }

    /**
     * 下拉从第一页重新加载，上拉加载下一页
     */
    static void onRefresh(ParentSchoolActivity activity, SwipyRefreshLayoutDirection direction) {
        // Only a top pull goes back to page 1; a bottom pull reuses the page that onNoticesLoaded
        // has already moved forward.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            activity.presenter.page.set(1);
        }
        activity.presenter.loadNotices(activity.noticeId, ParentSchoolRetryCallback.create(activity));
    }

    void stopRefreshing() {
        // The indicator is cleared only if it is showing; onError calls this method.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 长按公告：authorId 为发布人的 id
     */
    static void showDeleteDialog(ParentSchoolActivity activity, String noticeId, String authorId) {
        // Static, so the activity is passed in. The single menu entry carries the notice id and
        // the author id on to the confirmation.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(new String[]{"删除"}, ParentSchoolDialogCancelListener.create(activity, noticeId, authorId));
        builder.create().show();
    }

    /**
     * The dialog and which arguments are not read; a new confirmation dialog is shown on this
     * activity.
     */
    void deleteNotice(String noticeId, String authorId, DialogInterface dialog, int which) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("警告").setMessage("确定要删除吗？")
                .setNegativeButton("取消", DialogDismissListener.getInstance())
                .setPositiveButton("确定", ParentSchoolDialogConfirmListener.create(this, noticeId, authorId));
        builder.create().show();
    }

    /**
     * 只能删除自己发布的公告
     */
    static void confirmDelete(ParentSchoolActivity activity, String noticeId, String authorId,
                              DialogInterface dialog, int which) {
        // Deletion is allowed only when the logged-in user id equals the notice's author id; for
        // anyone else a toast is shown and nothing is sent.
        if (!activity.appHelper.getUserId().equals(authorId)) {
            activity.showToast("您不能删除别人公告");
            return;
        }
        activity.presenter.deleteNotice(noticeId);
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * 删除成功，presenter 已回到第一页
     */
    @Override
    public void onNoticeDeleted() {
        // Goes through the normal load path, so onNoticesLoaded runs next with the page the
        // presenter holds.
        presenter.loadNotices(noticeId, ParentSchoolRetryCallback.create(this));
    }

    @Override
    public void onNoticesLoaded(List<Notice> noticeList) {
        // The page is read before it is incremented. For example, a load of page 1 passes true,
        // then page becomes 2. The next bottom pull loads page 2, passes false, and page becomes
        // 3.
        adapter.setNotices(noticeList, presenter.page.get() == 1);
        adapter.notifyDataSetChanged();
        presenter.page.set(presenter.page.get() + 1);
    }

    @Override
    public void onError(String msg) {
        // The message is shown first, then the refresh indicator is cleared so the user can pull
        // again.
        showToast(msg);
        stopRefreshing();
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        presenter = null;
        super.onDestroy();
    }
}
