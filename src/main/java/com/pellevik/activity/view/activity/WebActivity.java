/*
 * Displays a web page whose address and title come from the "url" and "title" intent extras, with
 * loading handed to WebPresenter. Back presses, from the device or the toolbar arrow, step back
 * through the page history and close the screen only when there is none.
 */
package com.pellevik.activity.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityWebBinding;
import com.pellevik.activity.presenter.WebPresenter;
import com.pellevik.activity.view.primary.BaseActivity;

public class WebActivity extends BaseActivity {
    private ActivityWebBinding binding;
    private WebPresenter presenter3;

    void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void setToolbar(String title, boolean isBack) {
        super.setToolbar(title, isBack);
        toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            presenter3.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        // Assigned before setToolbar, which uses both fields.
        toolbar = binding.toolBar;
        titleView = binding.titleText;
        Intent intent = getIntent();
        // Missing extras fall back to an empty address and a default title.
        String pageUrl = intent.getStringExtra("url") == null ? "" : intent.getStringExtra("url");
        String pageTitle = intent.getStringExtra("title") == null ? "网页" : intent.getStringExtra("title");
        setToolbar(pageTitle, true);
        presenter3 = new WebPresenter(this, binding.refreshLayout, binding.webView, binding.progressBar);
        presenter3.url.set(pageUrl);
        presenter3.title.set(pageTitle);
        presenter3.load();
    }

    @Override
    protected void onDestroy() {
        presenter3.release();
        presenter3 = null;
        super.onDestroy();
    }
}
