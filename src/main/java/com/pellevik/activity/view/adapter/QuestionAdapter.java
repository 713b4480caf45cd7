/*
 * Shows a list of questions in a RecyclerView, with each row holding a nested vertical list of its
 * replies built by QuestionReplyAdapter. Tapping a row opens QuestionDetailActivity with the
 * question as an extra. The answer button passes the question to an optional
 * OnQuestionClickListener set by the owner. The list starts empty, and setQuestions replaces it
 * with a copy without notifying, so callers must refresh the adapter after setting questions.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.QuestionItemBinding;
import com.pellevik.activity.model.entity.Question;
import com.pellevik.activity.view.activity.psychology.QuestionDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter {

    private OnQuestionClickListener listener;
    private Context context;
    private LayoutInflater inflater;
    private List<Question> questions;

    public QuestionAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        questions = new ArrayList<>();
    }

    /**
     * putExtra with a Question compiles only because Question is Serializable or Parcelable, so
     * the whole question object travels in the intent.
     */
    void openDetail(Question question, View view) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("question", question);
        context.startActivity(intent);

    }

    /**
     * Does nothing when no listener has been set.
     */
    final void onReplyClick(Question question, View view) {
        if (listener != null) {
            listener.onQuestionClick(question);
        }
    }

    public QuestionViewHolder inflateHolder(ViewGroup parent, int viewType) {
        QuestionItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_question_list, null, false);
        QuestionViewHolder holder = new QuestionViewHolder(binding.getRoot());
        // The row was inflated without a parent, so it has no layout params from its XML root;
        // match-parent width and wrap-content height are set here explicitly.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(params);
        holder.setBinding(binding);
        return holder;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setOnQuestionClickListener(OnQuestionClickListener listener) {
        this.listener = listener;
    }

    public void bindHolder(QuestionViewHolder holder, int position) {
        QuestionItemBinding binding = holder.getBinding();
        Question question = questions.get(position);
        binding.setQuestion(question);

        // A new layout manager and reply adapter are created on every bind, so a recycled row
        // always shows the replies of its current question.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.answerList.setLayoutManager(layoutManager);

        // getToreply must not be null; only the value "1" shows the answer button.
        boolean isToReply = question.getToreply().equals("1");
        if (isToReply) {
            binding.btnAnswer.setVisibility(View.VISIBLE);
        } else {
            binding.btnAnswer.setVisibility(View.GONE);
        }
        // The empty view shows when there are no replies, and also whenever the question is marked
        // "1"; it hides only for a question that has replies and is not marked. Example: toreply
        // "1" with two replies still shows it.
        if (question.getReplylist() == null || question.getReplylist().size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else if (isToReply) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
        QuestionReplyAdapter adapter = new QuestionReplyAdapter(context, question.getReplylist());
        binding.answerList.setAdapter(adapter);
        binding.btnAnswer.setOnClickListener(QuestionReplyClickListener.create(this, question));
        binding.getRoot().setOnClickListener(QuestionItemClickListener.create(this, question));
    }

    /**
     * Copies the list, so later changes to the caller's list do not affect the adapter; a null
     * argument throws a NullPointerException.
     */
    public void setQuestions(List<Question> questions) {
        this.questions = new ArrayList<>(questions);
    }

    @Override
    public int getItemCount() {
        // The null check keeps the count at 0 even if questions is ever null.
        return questions == null ? 0 : questions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((QuestionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    /**
     * Holds the item binding, which inflateHolder sets right after construction.
     */
    class QuestionViewHolder extends RecyclerView.ViewHolder {

        private QuestionItemBinding binding;

        public QuestionViewHolder(View itemView) {
            super(itemView);
        }

        public QuestionItemBinding getBinding() {
            return binding;
        }

        public void setBinding(QuestionItemBinding binding) {
            this.binding = binding;
        }
    }

    public interface OnQuestionClickListener {
        void onQuestionClick(Question question);
    }

}
