/*
 * Picker that loads approval types through ApproveTypePresenter and returns the tapped one as the
 * serializable "type" extra with RESULT_OK. The loaded list reaches the static showTypes via
 * SelectApproveTypeResultListener. showTypes builds both the adapter and an item-click listener
 * over that same list, so a tapped position indexes it directly. ModifyApproveActivity reads the
 * "type" extra under request code 4.
 */
package com.pellevik.activity.view.activity.examine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.SelectApproveTypeActivityBinding;
import com.pellevik.activity.presenter.ApproveTypePresenter;
import com.pellevik.activity.model.entity.Choose;
import com.pellevik.activity.view.adapter.ChooseAdapter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.util.List;

/**
 * 申请批准类型
 */

public class SelectApproveTypeActivity extends BaseActivity {
    private SelectApproveTypeActivityBinding binding;
    private ApproveTypePresenter presenter14;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_approve_type);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.titleText;
        setToolbar("选择申请类型", true);

        presenter14 = new ApproveTypePresenter(this);
        // The empty layout stays visible until an adapter with items is set.
        binding.listView.setEmptyView(binding.emptyLayout);
        presenter14.setCallback(SelectApproveTypeResultListener.create(this));
        presenter14.loadApproveTypes();
    }

    /**
     * Each delivery replaces both the adapter and the click listener, keeping them on the same
     * list.
     */
    private void showTypes(List<Choose> types, String result) {
        ChooseAdapter adapter = new ChooseAdapter(this, types);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(SelectApproveTypeItemClickListener.create(this, adapter, types));
    }

    static void showTypes(SelectApproveTypeActivity activity, List types, String result) {
        activity.showTypes(types, result);
    }

    @Override
    protected void onDestroy() {
        presenter14.release();
        presenter14 = null;
        super.onDestroy();
    }

    /**
     * position indexes the same list the adapter shows, so types.get(position) is the tapped row.
     * The adapter marks it selected just before the screen finishes.
     */
    final void onTypeSelected(ChooseAdapter adapter, List types, AdapterView parent, View view, int position, long id){
        adapter.select(position);
        Choose type = (Choose) types.get(position);
        Intent intent = new Intent();
        intent.putExtra("type", type);
        setResult(RESULT_OK, intent);
        finish();
    }
}
