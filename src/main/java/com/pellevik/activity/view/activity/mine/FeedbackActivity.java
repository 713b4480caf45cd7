/*
 * Collects feedback text and sends it through FeedbackPresenter; a server code of 200 closes the
 * screen, and any other code leaves it open after a toast.
 */
package com.pellevik.activity.view.activity.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityFeedbackBinding;
import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.presenter.FeedbackPresenter;
import com.pellevik.activity.view.primary.BaseActivity;

public class FeedbackActivity extends BaseActivity {
    private ActivityFeedbackBinding binding;
    private FeedbackPresenter presenter;

    /**
     * 获取反馈意见输入框内容并提交
     */
    private void submitFeedback() {
        // The text is not trimmed, so whitespace-only input passes the empty check and is sent.
        String content = binding.input.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }
        // The content goes to the presenter as typed, with no encoding here.
        presenter.submitFeedback(content);
    }

    /**
     * 按钮点击监听
     */
    private void onBackClick(View v) {
        submitFeedback();
    }

    /**
     * 反馈意见提交回调
     */
    private void onSubmitResult(HttpData data, String message) {
        showToast(message);
        // code is unboxed, so a null code throws; only a code of 200 finishes the screen.
        if (data.code.intValue() == 200) finish();
    }

    // 供监听器类调用的入口
    static void onBackClick(FeedbackActivity activity, View view) {
        activity.onBackClick(view);
    }

    static void onSubmitResult(FeedbackActivity activity, HttpData data, String message) {
        activity.onSubmitResult(data, message);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.title;
        setToolbar("意见反馈", true);
        presenter = new FeedbackPresenter(this);
        // The callback is set before the submit button is wired, so no submission can run without
        // it.
        presenter.setCallback(FeedbackResultCallback.create(this));
        binding.submit.setOnClickListener(FeedbackClickListener.create(this));
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        presenter = null;
        // The binding is dropped as well, after the presenter has been released.
        binding = null;
        super.onDestroy();
    }
}
