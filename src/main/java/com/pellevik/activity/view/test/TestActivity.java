/*
 * Test screen with the shared toolbar; click shows the label of the view that calls it as a toast.
 */
package com.pellevik.activity.view.test;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.TestActivityBinding;
import com.pellevik.activity.view.primary.BaseActivity;

/**
 * 测试页：九个按钮，点击时提示按钮名称
 */
public class TestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TestActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_test);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.title;
        setToolbar("测试", true);
    }

    public void click(View v) {
        // The view must be a Button; any other view makes this cast throw ClassCastException.
        showToast(((Button) v).getText().toString());
    }
}
