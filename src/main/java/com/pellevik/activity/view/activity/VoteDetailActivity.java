/*
 * Shows one vote item loaded by VoteDetailPresenter and lets the user vote, open a web page or
 * share the item. The presenter is built in onCreate from the "voteId" intent extra and reports
 * back through onVoteDetail, onVoteSuccess or onError. Each handler reads the VoteDetail held in
 * the binding, which onVoteSuccess updates in place after a vote instead of reloading it.
 */
package com.pellevik.activity.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityVoteDetailBinding;
import com.pellevik.activity.model.entity.VoteDetail;
import com.pellevik.activity.presenter.VoteDetailPresenter;
import com.pellevik.activity.view.primary.BaseActivity;
import com.pellevik.activity.utils.ServerConfig;

public class VoteDetailActivity extends BaseActivity implements VoteDetailPresenter.VoteView {
    private ActivityVoteDetailBinding binding;
    private VoteDetailPresenter presenter2;

    @Override
    public void onVoteSuccess() {
        // Updates locally: a count of "12" becomes "13" and isvote becomes "1". The count must be
        // a decimal integer string, or parseInt throws.
        final VoteDetail voteDetail = binding.getVoteDetail();
        int count = Integer.parseInt(voteDetail.getCount()) + 1;
        voteDetail.setIsvote("1");
        voteDetail.setCount(String.valueOf(count));
        binding.setVoteDetail(voteDetail);
    }

    @Override
    public void onVoteDetail(VoteDetail voteDetail) {
        binding.setVoteDetail(voteDetail);

        String content = voteDetail.getContent();
        // Content of one character or less hides the web view; longer HTML is rendered with
        // JavaScript on and relative links resolved against the portal API address.
        if (content.length() > 1) {
            binding.webView.setVisibility(View.VISIBLE);
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.loadDataWithBaseURL(ServerConfig.url("portal/api/"),
                    content, "text/html", "utf-8", null);
        } else {
            binding.webView.setVisibility(View.GONE);
        }

        // isvote "0" means not yet voted, so the button is active; any other value shows the voted
        // icon and disables it.
        if (voteDetail.getIsvote().equals("0")) {
            binding.deleteButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_vote));
            binding.deleteButton.setEnabled(true);
        } else {
            binding.deleteButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_voted));
            binding.deleteButton.setEnabled(false);
        }
    }

    @Override
    public void onError(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Bound from the layout through setActivity and routed by the clicked view id.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.vote:
                presenter2.vote();
                break;
            case R.id.follow:
                // Opens the portal home in WebActivity, which reads these "title" and "url"
                // extras.
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("title", "示例平台")
                        .putExtra("url", ServerConfig.url("portal/")));
                break;
            case R.id.share:
                VoteDetail voteDetail = binding.getVoteDetail();
                showShareDialog(voteDetail.getShareurl(),
                        voteDetail.getThumbnail(),
                        voteDetail.getTitle(),
                        voteDetail.getDescription());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the presenter starts loading, since onVoteDetail writes
        // into it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vote_detail);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.titleText;
        setToolbar("投票详情", true);
        String formalInfoId = getIntent().getStringExtra("voteId");
        presenter2 = new VoteDetailPresenter(this, formalInfoId);
        presenter2.loadVoteInfo();
    }

    @Override
    protected void onDestroy() {
        presenter2.release();
        presenter2 = null;
        binding = null;
        super.onDestroy();
    }
}
