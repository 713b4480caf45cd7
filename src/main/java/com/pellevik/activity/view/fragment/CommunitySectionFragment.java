/*
 * Shows a list of forums in two five-column grids. The first five forums are always visible, and
 * the rest go in a second grid that a checkbox expands and collapses. onCreate splits the
 * serialized list from the arguments, and onCreateView attaches an adapter to each grid, hiding
 * the second grid and the checkbox when there are no more than five forums.
 */
package com.pellevik.activity.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.FragmentCommunitySectionBinding;
import com.pellevik.activity.model.entity.Forum;
import com.pellevik.activity.view.adapter.ForumAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommunitySectionFragment extends Fragment {

    private FragmentCommunitySectionBinding binding;
    private List<Forum> firstForums;
    private List<Forum> secondForums;


    /**
     * Takes an ArrayList because putSerializable needs a Serializable value; the Forum elements
     * must also be serializable for the Bundle to be saved.
     */
    public static CommunitySectionFragment newInstance(ArrayList<Forum> forums) {
        CommunitySectionFragment fragment = new CommunitySectionFragment();
        Bundle args = new Bundle();
        args.putSerializable("forums", forums);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the arguments exist, which holds when the fragment is created through
        // newInstance; the cast is unchecked.
        List<Forum> forums = (ArrayList<Forum>) getArguments().getSerializable("forums");
        // Both lists are created before the null check, so onCreateView can always read their
        // sizes even when no forums were passed.
        firstForums = new ArrayList<>();
        secondForums = new ArrayList<>();
        if (forums==null){
            return;
        }
        // Splits by index. For example, 8 forums put indices 0–4 in firstForums and 5–7 in
        // secondForums.
        for (int i = 0; i < forums.size(); i++) {
            if (i < 5) {
                firstForums.add(forums.get(i));
            } else {
                secondForums.add(forums.get(i));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_community_section, container, false);
        RecyclerView recyclerView = binding.recyclerView;
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        ForumAdapter adapter = new ForumAdapter(getActivity(), firstForums);
        recyclerView.setAdapter(adapter);
        RecyclerView grid = binding.grid;
        // Only builds the second grid when there is overflow; otherwise both the grid and its
        // toggle are hidden.
        if (secondForums.size() > 0) {
            // 适配器
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            grid.setLayoutManager(layoutManager);
            ForumAdapter gridAdapter = new ForumAdapter(getActivity(), secondForums);
            grid.setAdapter(gridAdapter);
            // 收起和展开
            binding.checkbox.setOnCheckedChangeListener(
                    (buttonView, isChecked) -> toggleVisibility(grid, buttonView, isChecked));
        } else {
            grid.setVisibility(View.GONE);
            binding.checkbox.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    /**
     * Static because it only acts on its arguments: a checked box shows the grid and an unchecked
     * one hides it.
     */
    static void toggleVisibility(RecyclerView grid, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            grid.setVisibility(View.VISIBLE);
        } else {
            grid.setVisibility(View.GONE);
        }
    }
}
