/*
 * Shows a paged list of documents of one file type within a group, with pull-to-refresh in both
 * directions and an empty view. onCreate reads the type and group id and creates dataLoader, the
 * callback that stops the spinner. onCreateView wires DocumentAdapter and DocumentListPresenter,
 * sets showError as the presenter's error listener and loads the first page. The presenter's page
 * field holds the paging state: a top pull resets it to 1, and a bottom pull loads with it
 * unchanged.
 */
package com.pellevik.activity.view.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.FragmentFileListBinding;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.presenter.DocumentListPresenter;
import com.pellevik.activity.view.adapter.DocumentAdapter;

public class FileListFragment extends Fragment {


    private DocumentAdapter adapter;
    private FragmentFileListBinding binding;
    private int fileType;

    public DocumentListPresenter presenter;
    private String groupId;
    private CompleteCallback dataLoader;
    /**
     * Public and starts true; nothing in this class changes it.
     */
    public ObservableBoolean loading = new ObservableBoolean(true);

    public FileListFragment() {
    }

    public static FileListFragment newInstance(int fileType, String groupId) {
        FileListFragment fragment = new FileListFragment();
        Bundle args = new Bundle();
        args.putInt("file_type", fileType);
        args.putString("group_id", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A TOP pull sets page to 1 first, so it reloads from the start. A BOTTOM pull loads using
     * whatever page the presenter holds.
     */
    void onRefreshDirection(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            presenter.page.set(1);
        }
        presenter.loadPage(dataLoader);
    }

    /**
     * Skips the view when onDestroyView-time clearing has left no binding, and does nothing when
     * no spinner is showing.
     */
    final void stopRefresh() {
        if (binding != null && binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Shows the presenter's message and also stops the spinner, so a failed load does not leave it
     * spinning.
     */
    void showError(final String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        stopRefresh();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.fileType = getArguments().getInt("file_type");
            this.groupId = getArguments().getString("group_id");
        }
        // Created in onCreate so it exists before onCreateView and later refreshes pass it to
        // loadPage.
        dataLoader = this::stopRefresh;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_file_list, container, false);
        binding.setFragment(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setEmptyView(binding.empty);
        // The adapter starts without data and receives the group id; the presenter fills it.
        adapter = new DocumentAdapter(getActivity(), null, groupId);
        binding.recyclerView.setAdapter(adapter);
        presenter = new DocumentListPresenter(getActivity(), adapter, fileType, groupId);
        binding.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        presenter.setListener(this::showError);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshDirection);
        presenter.loadPage(dataLoader);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before it is dropped; loading is cleared as well.
        presenter.release();
        loading = null;
        presenter = null;
        super.onDestroy();
    }
}
