/*
 * Shows one score record, loaded by the "scoreid" extra through ScoreDetailPresenter, as a list of
 * item names with results, the rater, a URL-decoded comment and either a reply form or the
 * existing reply. showDetail builds a fresh ContentAdapter for each detail it receives. The reply
 * button sends the trimmed reply text for the same id, and onReplied confirms with a toast and
 * closes the screen.
 */
package com.pellevik.activity.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ScoreDetailActivityBinding;
import com.pellevik.activity.model.entity.ContentList;
import com.pellevik.activity.model.entity.ScoreDetail;
import com.pellevik.activity.presenter.ScoreDetailPresenter;
import com.pellevik.activity.view.adapter.base.BaseListAdapter;
import com.pellevik.activity.view.adapter.base.ViewFinder;
import com.pellevik.activity.view.primary.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ScoreDetailActivity extends BaseActivity<ScoreDetailPresenter> implements ScoreDetailPresenter.ScoreDetailView {

    private ScoreDetailActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_score_detail);
        binding.setActivity(this);

        toolbar = binding.toolBar;
        titleView = binding.titleText;
        setToolbar("评分详情", true);

        presenter = new ScoreDetailPresenter(this, this);

        final Intent intent = getIntent();
        // The id is passed on as-is, including null when the extra is missing.
        final String id = intent.getStringExtra("scoreid");
        presenter.loadDetail(id);

        // The lambda captures the id read above, so the reply goes to the same record that was
        // loaded.
        binding.replyButton.setOnClickListener(v -> submitReply(id, v));
    }

    void submitReply(String recordid, View v) {
        // The reply text is trimmed before sending; the result arrives in onReplied.
        presenter.replyScore(recordid, binding.replyEdit.getText().toString().trim());
    }

    @Override
    public void onReplied() {
        showToast("回复成功");
        // Closing after success returns to the list, which does not reload by itself.
        finish();
    }

    @Override
    public void showDetail(ScoreDetail scoreDetail) {
        // A new adapter per detail, so each call replaces the list contents rather than adding to
        // them.
        final ContentAdapter adapter = new ContentAdapter(this);
        adapter.setItems(scoreDetail.getContentlist());

        // The raw comment is shown first; the block below replaces it with the decoded text, and
        // the raw text stays if decoding fails.
        binding.commentText.setText(scoreDetail.getComment());

        binding.raterText.setText(scoreDetail.getOperator());

        binding.listView.setAdapter(adapter);

        // comment part
        if (scoreDetail.getComment() != null) {
            binding.commentLayout.setVisibility(View.VISIBLE);
            try {
                binding.commentText.setText(URLDecoder.decode(scoreDetail.getComment(), "utf-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
            }
        }

        // reply part
        if ("0".equals(scoreDetail.getIsreply())) {
            // need reply
            binding.replyButton.setVisibility(View.VISIBLE);
            binding.replyView.setVisibility(View.VISIBLE);
            binding.replyLayout.setVisibility(View.GONE);
        } else {
            binding.replyButton.setVisibility(View.GONE);
            binding.replyLayout.setVisibility(View.VISIBLE);
            binding.replyView.setVisibility(View.GONE);
            try {
                // The responder is set in the same try, so a failed decode of the reply leaves the
                // sender text unset as well.
                binding.replyLabel.setText(URLDecoder.decode(scoreDetail.getReply(), "utf-8"));
                binding.senderText.setText(scoreDetail.getResponder());
            } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
            }
        }
    }

    /**
     * Binds each ContentList entry to the item_score_detail layout, looking up its two text views
     * through ViewFinder's cache.
     */
    private class ContentAdapter extends BaseListAdapter<ContentList> {

        public ContentAdapter(Context context) {
            super(context, R.layout.item_score_detail);
        }

        @Override
        public void bindView(int position, View convertView, ContentList detail) {
            // tv_name receives the item name and school_sports its result.
            final TextView subjectName = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_name);
            final TextView score = (TextView) ViewFinder.findCachedView(convertView, R.id.school_sports);
            subjectName.setText(detail.getName());
            score.setText(detail.getResult());
        }
    }
}
