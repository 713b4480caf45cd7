package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ItemScoreBinding;
import com.pellevik.activity.model.entity.Score;

import java.util.List;

/**
 * The rows of a class score sheet: item name, its score and the unit. With viewMode 1 the sheet
 * is read-only; otherwise what is typed is written back into the Score, so the list can be sent
 * back whole.
 */
public class ScoreItemAdapter extends RecyclerView.Adapter<ScoreItemAdapter.ScoreViewHolder> {

    private List<Score> scores;
    private int viewMode;
    private LayoutInflater inflater;

    public ScoreItemAdapter(Context context, List<Score> scores, int viewMode) {
        this.scores = scores;
        this.viewMode = viewMode;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Empties the list it was given (the caller's own list), then redraws.
     */
    public void clear() {
        if (scores != null) {
            scores.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public ScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemScoreBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_score_1, parent, false);
        return new ScoreViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ScoreViewHolder holder, int position) {
        Score score = scores.get(position);
        // The row's Score is set before the text, so the watcher writes the same value back.
        holder.score = score;
        holder.binding.name.setText(score.getName());
        holder.binding.input.setText(score.getScore());
        holder.binding.unit.setText("分");
        holder.binding.input.setEnabled(viewMode != 1);
    }

    @Override
    public int getItemCount() {
        return scores == null ? 0 : scores.size();
    }

    /**
     * Implemented by the screens that show the sheet.
     */
    public interface ScoreItemListener {
    }

    static class ScoreViewHolder extends RecyclerView.ViewHolder implements TextWatcher {

        final ItemScoreBinding binding;
        Score score;

        ScoreViewHolder(ItemScoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // One watcher per holder; a recycled holder writes into the Score bound last.
            binding.input.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (score != null) {
                score.setScore(s.toString());
            }
        }
    }
}
