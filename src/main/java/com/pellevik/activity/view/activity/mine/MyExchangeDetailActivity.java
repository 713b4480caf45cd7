/*
 * Shows the order detail layout with the toolbar title set and no data loading, handlers or
 * further state.
 */
package com.pellevik.activity.view.activity.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityExchangeDetailBinding;
import com.pellevik.activity.view.primary.BaseActivity;

public class MyExchangeDetailActivity extends BaseActivity {

    private ActivityExchangeDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_exchange_detail);
        binding.setActivity(this);

        toolbar = binding.toolBar;
        titleView = binding.title;
        // The true argument is passed on to BaseActivity.setToolbar together with the title.
        setToolbar("订单详情", true);
    }
}
