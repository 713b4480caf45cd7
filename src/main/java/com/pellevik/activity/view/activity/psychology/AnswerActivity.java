/*
 * Lets the user reply to a question passed in the launching Intent. onCreate binds the layout,
 * reads the "question" extra, keeps its id and wires a QuestionReplyPresenter whose result comes
 * back through AnswerReplyCallback into handleReply. A tap on the answer view runs submitAnswer,
 * which checks the length, URL-encodes the text and sends it with the stored id. A 200 code closes
 * the screen with RESULT_OK so the caller can react, and any other code only shows the message.
 */
package com.pellevik.activity.view.activity.psychology;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityAnswerBinding;
import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Question;
import com.pellevik.activity.presenter.QuestionReplyPresenter;
import com.pellevik.activity.view.primary.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AnswerActivity extends BaseActivity {

    private ActivityAnswerBinding mBinding;
    private QuestionReplyPresenter mReplyP;
    private String mQuestionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_answer);
        mBinding.setActivity(this);

        toolbar = mBinding.toolbar;
        titleView = mBinding.titleText;
        setToolbar("回复提问", true);

        // onCreate requires the "question" extra, since getId is called on the cast result without
        // a null check.
        Question question = (Question) getIntent().getSerializableExtra("question");
        mQuestionId = question.getId();
        mBinding.setQuestion(question);

        mReplyP = new QuestionReplyPresenter(this);
        mReplyP.setCallback(AnswerReplyCallback.create(this));
    }

    /**
     * Reached through AnswerReplyCallback.onResult; on a non-200 code the screen stays open with
     * the input intact, so the user can edit and send again.
     */
    void handleReply(HttpData data, String message) {
        if (data.code == 200) {
            showToast("回复成功");
            setResult(RESULT_OK);
            finish();
        } else {
            showToast(message);
        }
    }

    private void submitAnswer() {
        String input = mBinding.input.getText().toString();
        // Lengths count chars: empty text gets one toast and 1 to 4 chars get another, so "abcd"
        // is rejected and "abcde" is sent.
        if (input.length() < 1) {
            showToast("提问内容不能为空");
        } else if (input.length() < 5) {
            showToast("内容太短");
        } else {
            String content = "default answer content";
            try {
                // Spaces become "+" and non-ASCII text becomes %XX bytes; Java requires UTF-8
                // support, so the catch is not expected to run.
                content = URLEncoder.encode(input, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // When the question had no id, nothing is sent and no toast is shown.
            if (mQuestionId != null) {
                mReplyP.reply(mQuestionId, content);
            }
        }
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.answer:
                submitAnswer();
                break;
        }
    }
}
