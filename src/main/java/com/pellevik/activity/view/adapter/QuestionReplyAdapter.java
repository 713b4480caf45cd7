/*
 * Shows replies to a question, one row per reply, using the data-binding layout for answer items.
 * createHolder inflates the binding and keeps it in the holder. bindViewHolder then gives the
 * reply at that position to the binding, which fills the row. The list passed to the constructor
 * is kept by reference and is not copied.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.QuestionAnswerItemBinding;
import com.pellevik.activity.model.entity.QuestionReply;

import java.util.List;

public class QuestionReplyAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<QuestionReply> replies;

    public QuestionReplyAdapter(Context context, List<QuestionReply> replies) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.replies = replies;
    }

    /**
     * Because the layout is inflated with a null parent, the layout_width and layout_height of its
     * XML root are not applied, and the RecyclerView supplies the layout params instead.
     */
    public QuestionReplyViewHolder createHolder(ViewGroup parent, int viewType) {
        QuestionAnswerItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_question_answer_list, null, false);
        QuestionReplyViewHolder holder = new QuestionReplyViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindViewHolder(QuestionReplyViewHolder holder, int position) {
        QuestionAnswerItemBinding binding = holder.getBinding();
        QuestionReply reply = replies.get(position);
        // The row's content comes entirely from the layout's binding expressions. No view is set
        // directly in this code.
        binding.setQuestionReply(reply);
    }

    class QuestionReplyViewHolder extends RecyclerView.ViewHolder {
        private QuestionAnswerItemBinding binding;

        public QuestionReplyViewHolder(View itemView) {
            super(itemView);
        }

        public QuestionAnswerItemBinding getBinding() {
            return binding;
        }

        public void setBinding(QuestionAnswerItemBinding binding) {
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as having no items, so the RecyclerView never asks to bind a
        // row.
        return replies == null ? 0 : replies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((QuestionReplyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
