/*
 * Shows the forum home: forum sections, ads and a list of hot topics loaded by ForumPresenter,
 * with a top-only pull-to-refresh, a scroll-to-top button and deletion of the user's own topics.
 * onCreate creates forumLoader, a CompleteCallback that stops the refresh spinner. onCreateView
 * wires the adapter, presenter and listeners, then starts the three loads and passes forumLoader
 * to the hot-topic load so the spinner stops when it finishes. Deletion goes from a one-item menu
 * to a confirm dialog and an ownership check, and only then calls presenter.deleteTopic. onDestroy
 * releases the presenter.
 */
package com.pellevik.activity.view.fragment;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.FragmentCommunityBinding;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.presenter.ForumPresenter;
import com.pellevik.activity.view.adapter.TopicAdapter;
import com.pellevik.activity.view.primary.App;

public class CommunityFragment extends Fragment {

    private String mParam;

    private FragmentCommunityBinding binding;
    /**
     * Method reference to stopRefresh, created in onCreate so it already exists when onCreateView
     * and later refreshes pass it to loadHotTopics.
     */
    private CompleteCallback forumLoader;

    private ForumPresenter presenter;

    public CommunityFragment() {
        // Required empty public constructor
    }

    public static CommunityFragment newInstance(String param) {
        CommunityFragment fragment = new CommunityFragment();
        Bundle args = new Bundle();
        args.putString("param", param);
        fragment.setArguments(args);
        return fragment;
    }


    void scrollToTop(final View v) {
        binding.recyclerView.smoothScrollToPosition(0);
    }

    /**
     * The direction is ignored; with the layout limited to TOP, every pull reloads the hot topics.
     */
    void onRefreshDirection(SwipyRefreshLayoutDirection direction) {
        presenter.loadHotTopics(forumLoader);
    }

    final void onDeleteItem(final String userId, final String topicId,
                            final DialogInterface dialog, final int which) {
        confirmDelete(userId, topicId);
    }

    /**
     * The adapter reports (topicId, userId). The menu's single entry leads to the confirm dialog.
     */
    final void showItemMenu(final String topicId, final String userId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(new String[]{"删除"}, (dialog, which) -> onDeleteItem(userId, topicId, dialog, which));
        builder.create().show();
    }

    private void confirmDelete(final String userId, final String topicId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("警告").setMessage("确定要删除吗？")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", (dialog, which) -> onDeleteConfirmed(userId, topicId, dialog, which));
        builder.create().show();
    }

    /**
     * userId is the topic author from the adapter. If it differs from the logged-in id, a toast is
     * shown and the presenter is not called.
     */
    final void onDeleteConfirmed(final String userId, final String topicId,
                                 final DialogInterface dialog, final int which) {
        final String loginId = App.getInstance().appHelper.getUserId();
        if (!loginId.equals(userId)) {
            Toast.makeText(getContext(), "您不能删除别人话题", Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.deleteTopic(topicId);
    }

    /**
     * The binding check lets a completion that arrives after onDestroy has cleared the binding do
     * nothing. The isRefreshing check skips the call when no spinner is showing.
     */
    final void stopRefresh() {
        if (binding != null && binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam = getArguments().getString("param");
        }
        forumLoader = this::stopRefresh;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_community, container, false);
        binding.setFragment(this);
        // 话题列表
        TopicAdapter adapter = new TopicAdapter(getActivity(), getChildFragmentManager(), null, null, null);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);

        presenter = new ForumPresenter(getActivity(), adapter);

        // 刷新
        binding.refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshDirection);
        binding.scrollTop.setOnClickListener(this::scrollToTop);
        // 加载数据
        presenter.loadForums();
        presenter.loadForumAds();
        presenter.loadHotTopics(forumLoader);
        adapter.setListener(this::showItemMenu);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the references are dropped.
        presenter.release();
        presenter = null;
        binding = null;
        super.onDestroy();
    }
}
