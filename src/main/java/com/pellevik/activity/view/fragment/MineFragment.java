/*
 * Shows the "mine" page as a vertical RecyclerView backed by MineAdapter. On every resume it asks
 * the adapter to refresh its user data, so changes made on other screens show when the user comes
 * back.
 */
package com.pellevik.activity.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.MineFragmentBinding;
import com.pellevik.activity.view.adapter.MineAdapter;

/**
 * 我的
 */
public class MineFragment extends Fragment {

    /**
     * 数据绑定
     */
    private MineFragmentBinding binding;

    /**
     * 列表适配器
     */
    private MineAdapter adapter;

    public MineFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_mine, container, false);
        // Gives the layout's binding expressions access to this fragment.
        binding.setFragment(this);

        // 列表布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        // 列表适配器
        adapter = new MineAdapter(getActivity());
        binding.recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {

        binding = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the first one right after onCreateView has built the
        // adapter.
        adapter.refreshUser();
    }
}
