/*
 * Shows a five-column grid of class items built by ClassItemBuilder from the string argument, and
 * splits longer lists across two pages. newInstance packs the string and a page number, onCreate
 * reads them back, and onCreateView builds the items and chooses which slice the adapter gets from
 * the item count and the page number.
 */
package com.pellevik.activity.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.FragmentClassItemBinding;
import com.pellevik.activity.presenter.ClassItemBuilder;
import com.pellevik.activity.view.adapter.ClassItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClassItemFragment extends Fragment {
    private String mParam;
    /**
     * Page number from the arguments; 1 or 2 decides which slice is shown when there are more than
     * 10 items.
     */
    private int pageIndex;

    private FragmentClassItemBinding binding;
    private ClassItemBuilder classDataSource;

    public ClassItemFragment() {
        // Required empty public constructor
    }

    public static ClassItemFragment newInstance(String param1, int param2) {
        ClassItemFragment fragment = new ClassItemFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putInt("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam = getArguments().getString("param1");
            this.pageIndex = getArguments().getInt("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_class_item, container, false);
        binding.setFragment(this);
        // The items are rebuilt each time the view is created.
        classDataSource = new ClassItemBuilder(mParam);
        RecyclerView recyclerView = binding.recyclerView;
        List srouce = new ArrayList<>();
        List items = classDataSource.buildItems();
        ClassItemAdapter adapter = null;
        int size = items.size();
        // With 10 or fewer items the whole list is shown and pageIndex is not consulted.
        if (size <= 10) {
            adapter = new ClassItemAdapter(getActivity(), items);
        } else {
            // With 11 to 20 items, page 1 gets indices 0–9 and page 2 gets index 10 onward. For
            // example, 14 items give page 1 ten items and page 2 four.
            if (size > 10 && size <= 20) {
                if (pageIndex == 1) {
                    for (int i = 0; i < 10; i++) {
                        srouce.add(items.get(i));
                    }
                } else {
                    if (pageIndex == 2) {
                        for (int i = 10; i < size; i++) {
                            srouce.add(items.get(i));
                        }
                    }
                }
                adapter = new ClassItemAdapter(getActivity(), srouce);
            }
        }
        // Five columns, so a full page of 10 items fills exactly two rows.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

}
