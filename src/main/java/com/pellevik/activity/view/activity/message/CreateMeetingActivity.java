package com.pellevik.activity.view.activity.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityCreateMeetingBinding;
import com.pellevik.activity.model.entity.Meeting;
import com.pellevik.activity.presenter.MeetingPresenter;
import com.pellevik.activity.view.primary.BaseActivity;

/**
 * 功    能:创建家长会（标题、内容），成功后以 RESULT_OK 关闭
 */
public class CreateMeetingActivity extends BaseActivity {

    private ActivityCreateMeetingBinding binding;
    private MeetingPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_meeting);
        binding.setActivity(this);
        toolbar = binding.toolbar;
        titleView = binding.titleText;
        setToolbar("创建家长会", true);
        presenter = new MeetingPresenter(this);
        presenter.setCallback(CreateMeetingCallback.create(this));
        binding.submitButton.setOnClickListener(CreateMeetingClickListener.create(this));
    }

    /**
     * 提交按钮
     */
    void onBackClick(View view) {
        String title = binding.titleInput.getText().toString();
        String content = binding.contentInput.getText().toString();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
        } else if (TextUtils.isEmpty(content)) {
            showToast("请输入内容");
        } else {
            presenter.addMeeting(title, content);
        }
    }

    void onMeetingCreated(Meeting meeting, String message) {
        showToast("创建成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        presenter = null;
        super.onDestroy();
    }
}
