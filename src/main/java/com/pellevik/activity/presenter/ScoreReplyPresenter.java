/*
 * Loads the replies to a score twenty per page for a ScoreReplyView that also acts as the
 * completion callback. Paging advances the counter on each call and resets it to 1 on
 * pull-to-refresh.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.entity.ScoreReply;
import com.pellevik.activity.model.rxentity.XScoreReply;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.network.RequestParams;
import com.pellevik.activity.network.ResultCallback;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScoreReplyPresenter extends BasePresenter<ScoreReplyPresenter.ScoreReplyView> {

    private int pageNo = 0;

    public ScoreReplyPresenter(Context context, ScoreReplyView scoreView) {
        super(context, scoreView);
    }

    @Override
    public void cancel() {
        // Stops only the request stored last, since each load replaces the field.
        if (subscription != null)
            subscription.unsubscribe();
    }

    public void loadReplies(String scoreId, boolean isPullToRefresh, boolean showDialog) {
        pageNo += 1;
        if (isPullToRefresh)
            pageNo = 1;

        RequestParams request = new RequestParams("getscorereplylist");
        request.addParam("userid", userManager.getUserId());
        // The scoreId argument is sent under the categoryid key.
        request.addParam("categoryid", scoreId);
        request.addIntParam("startpage", pageNo);
        request.addParam("pagecount", "20");

        subscription = apiService.getScoreReply(request.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, showDialog, new ResultCallback<XScoreReply>() {
                    @Override
                    public void onResult(XScoreReply result) {
                        // The view is told the request finished before the replies are shown.
                        view.onRequestFinished();
                        view.showReplies(result.replylist);
                    }
                }, view));
    }

    public interface ScoreReplyView extends CompleteCallback {
        void showReplies(List<ScoreReply> reply);
    }
}
