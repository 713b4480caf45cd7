/*
 * Shows one category of notices, picked by the "noticeId" extra, in a list that pages both ways. A
 * pull from the top resets the presenter's page to 1 before loading, and a pull from the bottom
 * loads from whatever page the presenter holds. The presenter is handed the adapter and the
 * refresh layout, and it does the loading and deleting. A long press leads through a one-item
 * menu, then a confirmation box, then an author check before presenter.deleteNotice runs. The
 * presenter exists from onCreate until it is released in onDestroy.
 */
package com.pellevik.activity.view.activity.grade;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.NoticeListActivityBinding;
import com.pellevik.activity.presenter.NoticeListPresenter;
import com.pellevik.activity.view.adapter.NoticeListAdapter2;
import com.pellevik.activity.view.primary.BaseActivity;
import com.pellevik.activity.view.widget.MyDecoration;

/**
 * 功    能:某一类公告的列表，可上下拉分页，长按删除自己发布的公告
 */
public class NoticeListActivity extends BaseActivity {

    private NoticeListActivityBinding binding;
    private NoticeListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice_list);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.titleText;
        setToolbar(getIntent().getStringExtra("title"), true);
        initSystemBar();

        // The adapter starts with a null list, and the presenter, which gets this adapter below,
        // is what fills it.
        NoticeListAdapter2 adapter = new NoticeListAdapter2(this, null);
        adapter.setListener(NoticeListItemListener.create(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.emptyRecyclerView.setLayoutManager(layoutManager);
        binding.emptyRecyclerView.setAdapter(adapter);
        binding.emptyRecyclerView.addItemDecoration(new MyDecoration(this, 0));
        binding.emptyRecyclerView.setEmptyView(binding.emptyViewLayout);

        presenter = new NoticeListPresenter(this, adapter, binding.refreshLayout);
        // The category id must be set before the first loadNextPage at the end of onCreate, which
        // would otherwise load with no category.
        presenter.noticeId.set(getIntent().getStringExtra("noticeId"));
        binding.setPresenter(presenter);

        // BOTH sends top and bottom pulls to the same refresh listener, and onRefresh tells them
        // apart by the direction it receives.
        binding.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        binding.refreshLayout.setOnRefreshListener(NoticeListRefreshListener.create(this));
        binding.scrollTop.setOnClickListener(NoticeListClickListener.create(this));

        presenter.loadNextPage();
    }

    /**
     * Smoothly scrolls the list back to row 0; the View parameter gives it the shape of a click
     * handler.
     */
    void onBackClick(View view) {
        binding.emptyRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * 下拉从第一页重新加载，上拉加载下一页
     */
    void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a top pull resets the page. For example, after pages 1 and 2 have loaded, a top
        // pull sets page to 1 and reloads from the start, while a bottom pull keeps the page the
        // presenter left and loads on from there.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            presenter.page.set(1);
        }
        presenter.loadNextPage();
    }

    /**
     * 长按公告：fromid 为发布人的 id
     */
    void showDeleteDialog(String id, String fromid) {
        // The menu has a single entry, so any choice means delete; the notice id and author id are
        // bound into the listener and passed on.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(new String[]{"删除"}, NoticeListDialogActionListener.create(this, id, fromid));
        builder.create().show();
    }

    /**
     * The dialog and which arguments are not used; the confirmation is a second, new dialog built
     * on this activity.
     */
    void deleteNotice(String id, String fromid, DialogInterface dialog, int which) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("警告").setMessage("确定要删除吗？")
                .setNegativeButton("取消", NoticeListDialogDismissListener.getInstance())
                .setPositiveButton("确定", NoticeListDialogConfirmListener.create(this, id, fromid));
        builder.create().show();
    }

    /**
     * 只能删除自己发布的公告
     */
    void confirmDelete(String id, String fromid, DialogInterface dialog, int which) {
        // Ownership is checked only here, after both dialogs, by comparing the logged-in user id
        // with the notice's author id.
        if (!appHelper.getUserId().equals(fromid)) {
            showToast("您不能删除别人公告");
            return;
        }
        presenter.deleteNotice(id);
    }

    /**
     * Static because it needs nothing from the activity; it only closes the dialog it is given.
     */
    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released and dropped before the superclass finishes tearing down the
        // activity.
        presenter.release();
        presenter = null;
        super.onDestroy();
    }
}
