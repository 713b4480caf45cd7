/*
 * Collects a question and the teachers who should answer it, then submits it. The teacher id
 * string is set either from a single "teacher" extra in onCreate or from the list
 * ChooseAnswerActivity returns under request code 0, which replaces any earlier choice.
 * submitQuestion checks the text, URL-encodes it, requires a teacher and sends it through
 * QuestionPresenter. The reply comes back via AskReplyCallback into handleResult, which closes the
 * screen with RESULT_OK.
 */
package com.pellevik.activity.view.activity.psychology;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityAskBinding;
import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.MentalTeacher;
import com.pellevik.activity.presenter.QuestionPresenter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class AskActivity extends BaseActivity {

    private ActivityAskBinding mBinding;
    private QuestionPresenter mQuestionP;
    /**
     * Holds one id or several ids joined by commas; starting empty makes submitQuestion refuse to
     * send until a teacher is set.
     */
    private String mTeacherId = "";
    private List<MentalTeacher> mTeachers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ask);
        mBinding.setActivity(this);

        toolbar = mBinding.toolbar;
        titleView = mBinding.titleText;
        setToolbar("提问", true);

        MentalTeacher teacher = (MentalTeacher) getIntent().getSerializableExtra("teacher");
        if (teacher != null) {
            mTeacherId = teacher.getUserid();
            mBinding.teacherText.setText(teacher.getName());
        }

        mQuestionP = new QuestionPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 0 with a non-empty list updates the teachers and breaks out to super. Request 0
        // with no data or an empty list returns early, keeping the earlier choice and skipping
        // super. Any other request code or result goes straight to super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    if (data != null) {
                        mTeachers = (List<MentalTeacher>) data.getSerializableExtra("teachers");
                        if (mTeachers != null && mTeachers.size() != 0) {
                            // show teachers and get their ids
                            StringBuilder builder = new StringBuilder();
                            // Cleared so a new choice replaces the old one. For example, A with id
                            // 7 and B with id 9 give the text "A\tB\t" and the ids "7,9", since a
                            // comma goes only between ids.
                            mTeacherId = "";
                            for (int i = 0, len = mTeachers.size(); i < len; i++) {
                                builder.append(mTeachers.get(i).getName()).append("\t");
                                if (i < len - 1) {
                                    mTeacherId = mTeacherId + mTeachers.get(i).getUserid() + ",";
                                } else {
                                    mTeacherId = mTeacherId + mTeachers.get(i).getUserid();
                                }
                            }
                            mBinding.teacherText.setText(builder.toString());
                            break;
                        }
                    }
                    return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Neither the code nor the message is read, so any reply from the presenter closes the screen
     * with RESULT_OK.
     */
    void handleResult(HttpData data, String message) {
        setResult(RESULT_OK);
        finish();
    }

    private void submitQuestion() {
        String input = mBinding.questionInput.getText().toString();
        if (TextUtils.isEmpty(input)) {
            showToast("请输入提问内容");
        } else {
            String content = "";
            try {
                content = URLEncoder.encode(input, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (mTeacherId.length() < 1) {
                showToast("请选择回答问题的老师");
            } else {
                // A checked anonymous box sends type 0 and an unchecked one sends type 1.
                int questionType = mBinding.anonymousCheckBox.isChecked() ? 0 : 1;
                mQuestionP.setCallback(AskReplyCallback.create(this));
                mQuestionP.submitQuestion(questionType, content, mTeacherId);
            }
        }
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.submit:
                submitQuestion();
                break;
            case R.id.teacher_layout:
                // Request code 0 is the case onActivityResult handles to read the returned
                // "teachers" list.
                startActivityForResult(new Intent(this, ChooseAnswerActivity.class), 0);
                break;
        }
    }
}
