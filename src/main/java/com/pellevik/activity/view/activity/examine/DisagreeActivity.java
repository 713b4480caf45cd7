/*
 * Screen for rejecting an application. It reads the application id from the launching intent and
 * sends the typed reason through an ApprovalSubmitter. The screen closes with RESULT_OK only when
 * the server answers code 200. The submitter's result goes through DisagreeResultListener into the
 * static onSubmitResult, and the submitter is released in onDestroy.
 */
package com.pellevik.activity.view.activity.examine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityDisagreeBinding;
import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.view.adapter.ApprovalSubmitter;
import com.pellevik.activity.view.primary.BaseActivity;

/**
 * 审批界面——不同意
 */

public class DisagreeActivity extends BaseActivity {

    private String applyId;

    private ActivityDisagreeBinding binding;
    private ApprovalSubmitter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_disagree);
        binding.setActivity(this);
        toolbar = binding.toolbar;
        titleView = binding.titleText;
        setToolbar("审批意见——不同意", true);

        // May be null if the caller left out the "applyid" extra; it is passed to the submitter as
        // is.
        applyId = getIntent().getStringExtra("applyid");

        adapter = new ApprovalSubmitter(this);
        adapter.setCallback(DisagreeResultListener.create(this));
    }

    /**
     * The server message is shown in every case; on any code other than 200 the screen stays open
     * so the user can change the reason and submit again.
     */
    private void onSubmitResult(HttpData data, String msg) {
        showToast(msg);
        if (data.code == 200) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Static entry point that lets DisagreeResultListener reach the private instance handler.
     */
    static void onSubmitResult(DisagreeActivity activity, HttpData data, String msg) {
        activity.onSubmitResult(data, msg);
    }

    @Override
    protected void onDestroy() {
        adapter.release();
        adapter = null;
        super.onDestroy();
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // The reason is sent exactly as typed, including an empty string.
                String reason = binding.reasonInput.getText().toString();
                adapter.submitApproval(applyId, reason);
                break;
        }
    }
}
