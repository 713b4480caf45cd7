/*
 * Shows one question passed as the "question" extra, binding it to the layout and listing its
 * replies from getReplylist in a vertical recycler that falls back to an empty view. Nothing is
 * loaded from the network; all the data comes from the Intent.
 */
package com.pellevik.activity.view.activity.psychology;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.QuestionDetailActivityBinding;
import com.pellevik.activity.model.entity.Question;
import com.pellevik.activity.view.adapter.QuestionReplyAdapter;
import com.pellevik.activity.view.primary.BaseActivity;

public class QuestionDetailActivity extends BaseActivity {

    private QuestionDetailActivityBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_question_detail);
        mBinding.setActivity(this);

        toolbar = mBinding.toolBar;
        titleView = mBinding.title;
        setToolbar("详情", true);
        showQuestionDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showQuestionDetail() {
        // The extra must be present, because getReplylist is called on it below without a null
        // check.
        Question question = (Question) getIntent().getSerializableExtra("question");
        mBinding.setQuestion(question);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mBinding.recyclerView.setHasFixedSize(true);
        // With nested scrolling off and auto-measure on, the reply list takes its full height
        // inside the page rather than scrolling on its own.
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        mBinding.recyclerView.setEmptyView(mBinding.emptyView);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        QuestionReplyAdapter adapter = new QuestionReplyAdapter(this, question.getReplylist());
        mBinding.recyclerView.setAdapter(adapter);
    }
}
