/*
 * Collects an opinion text and an approval flag for the application named by the "applyid" extra,
 * then submits them through ApproveApplyPresenter. Two check boxes exclude each other and set
 * approveFlag. With flag "0", a next examiner must first be picked in SelectExaminerActivity. Once
 * the submission succeeds, the screen reports RESULT_OK and closes.
 */
package com.pellevik.activity.view.activity.examine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityAgreeBinding;
import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Examiner;
import com.pellevik.activity.presenter.ApproveApplyPresenter;
import com.pellevik.activity.view.primary.BaseActivity;

public class AgreeActivity extends BaseActivity
{
    private ActivityAgreeBinding    binding;
    private String                  nextExaminerId;
    private String                  applyId;
    /**
     * This is "1" only while the finish box is checked. Because it starts at "0", submit still
     * demands a next examiner when neither box is ticked.
     */
    private String                  approveFlag = "0";

    private ApproveApplyPresenter presenter;

    /**
     * This method reads binding's check boxes, so onCreate must call it after setContentView. One
     * listener instance serves both boxes.
     */
    private void initPresenterAndListeners()
    {
        presenter = new ApproveApplyPresenter(this);
        applyId = getIntent().getStringExtra("applyid");
        CompoundButton.OnCheckedChangeListener listener = AgreeCheckedListener.create(this);
        binding.finishCheckBox.setOnCheckedChangeListener(listener);
        binding.nextCheckBox.setOnCheckedChangeListener(listener);
        presenter.setCallback(AgreeResultListener.create(this));
    }

    /**
     * Checking one box unchecks the other, and setChecked fires this same listener again for that
     * box. Example: ticking finish sets the flag to "1". Ticking next then unchecks finish, and
     * finish's callback sets the flag back to "0". Unchecking next leaves the flag unchanged.
     */
    void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_finish:
                if (isChecked) {
                    binding.nextCheckBox.setChecked(false);
                }
                approveFlag = isChecked ? "1" : "0";
                break;
            case R.id.cb_next:
                if (isChecked) {
                    binding.finishCheckBox.setChecked(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The result string is not used. RESULT_OK lets the launching screen reload after this one
     * finishes.
     */
    void onSubmitted(HttpData info, String result) {
        showToast(info.message);
        setResult(RESULT_OK);
        finish();
    }

    private void submit() {
        String content = binding.editText.getText().toString();
        if (approveFlag.equals("1")) {
            presenter.submitApproval(applyId, approveFlag, null, content);
        } else {
            if (TextUtils.isEmpty(nextExaminerId)) {
                showToast("请选择下一级联系人");
            } else {
                presenter.submitApproval(applyId, approveFlag, nextExaminerId, content);
            }
        }
    }

    public void click(View view)
    {
        switch (view.getId()) {
            case R.id.rl_next:
                startActivityForResult(new Intent(this, SelectExaminerActivity.class).putExtra("applyid", applyId), 0);
                break;
            case R.id.submit:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK && requestCode == 0) {
            // A cancelled or empty pick returns early, which also skips super.onActivityResult.
            if (data == null) {
                return;
            }
            Examiner examiner = (Examiner) data.getSerializableExtra("examiner");
            if (examiner == null) {
                return;
            }
            binding.selectText.setText(examiner.getUsername());
            nextExaminerId = examiner.getId();
            // Ticking next goes through the listener, which also unchecks finish and resets
            // approveFlag to "0". The chosen examiner is therefore the one submitted.
            binding.nextCheckBox.setChecked(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_agree);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.titleText;
        setToolbar("审批意见——同意", true);

        initPresenterAndListeners();
    }
}
