package com.pellevik.activity.view.activity.grade;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityAlbumCatalogBinding;
import com.pellevik.activity.model.entity.Album;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.presenter.AlbumListPresenter;
import com.pellevik.activity.view.adapter.AlbumAdapter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.util.List;

/**
 * Paged album list (20 a page), refreshable from both ends, with a button that scrolls back to
 * the top. Opened from the class page (class albums, type 1) or from the user's own page with
 * extras "title" and "from" = "mine" (personal albums, type 2). A long press on one's own album
 * offers to delete it.
 */
public class AlbumCatalogActivity extends BaseActivity implements AlbumListPresenter.AlbumListView {
    private ActivityAlbumCatalogBinding binding;
    private AlbumListPresenter presenter;
    private AlbumAdapter adapter;
    private CompleteCallback loadCallback;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album_catalog);
        binding.setActivity(this);
        this.toolbar = binding.toolBar;
        this.titleView = binding.title;
        String title = getIntent().getStringExtra("title");
        this.setToolbar(TextUtils.isEmpty(title) ? "相册" : title, true);
        type = "mine".equals(getIntent().getStringExtra("from")) ? 2 : 1;
        adapter = new AlbumAdapter(this, null, type);
        adapter.setOnAlbumSelectListener(AlbumCatalogItemListener.create(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setEmptyView(binding.emptyView);
        binding.recyclerView.setAdapter(adapter);
        // Assigns loadCallback, so it must precede loadAlbums.
        initViews();
        presenter = new AlbumListPresenter(this, type);
        presenter.loadAlbums(loadCallback);
    }

    private void initViews() {
        loadCallback = AlbumCatalogNetworkCallback.create(this);
        binding.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        binding.refreshLayout.setOnRefreshListener(AlbumCatalogRefreshListener.create(this));
        binding.scrollTop.setOnClickListener(AlbumCatalogClickListener.create(this));
    }

    void onBackClick(View view) {
        binding.recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Bottom loads the next page. Any other direction reloads from page 1.
     */
    void refreshAlbums(SwipyRefreshLayoutDirection direction) {
        if (direction != SwipyRefreshLayoutDirection.BOTTOM) {
            presenter.pageNumber.set(1);
        }
        presenter.loadAlbums(loadCallback);
    }

    final void stopRefreshing() {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * The adapter passes the album id and the id of its owner; only the owner is offered the
     * delete action.
     */
    void showAlbumMenu(String id, String userId) {
        if (userId == null || !userId.equals(appHelper.getUserId())) {
            return;
        }
        new AlertDialog.Builder(this)
                .setItems(new String[]{"删除"}, AlbumCatalogDialogConfirmListener.create(this, id, userId))
                .create().show();
    }

    void onDeleteItemClick(String id, String userId, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == 0) {
            new AlertDialog.Builder(this)
                    .setMessage("确定删除这个相册吗？")
                    .setPositiveButton("确定", AlbumCatalogDialogActionListener.create(this, id, userId))
                    .setNegativeButton("取消", AlbumCatalogDialogDismissListener.getInstance())
                    .create().show();
        }
    }

    void deleteAlbum(String id, String userId, DialogInterface dialog, int which) {
        dialog.dismiss();
        presenter.deleteAlbum(id);
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Page 1 replaces the list and later pages append to it. The page advances only when the
     * answer holds albums; the presenter does not advance it itself.
     */
    @Override
    public void onAlbumList(List<Album> albums) {
        int currentPage = presenter.pageNumber.get();
        adapter.addAlbums(albums, currentPage == 1);
        if (albums.size() > 0) {
            presenter.pageNumber.set(currentPage + 1);
        }
    }

    /**
     * An album was deleted: the list is read again from page 1.
     */
    @Override
    public void onMessage(String message) {
        showToast(message);
        presenter.pageNumber.set(1);
        presenter.loadAlbums(loadCallback);
    }

    @Override
    public void onError(String message) {
        stopRefreshing();
        showToast(message);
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
