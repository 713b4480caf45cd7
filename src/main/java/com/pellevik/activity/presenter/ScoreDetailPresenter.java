/*
 * Loads a single score's details and posts replies to it for a ScoreDetailView. loadDetail and
 * replyScore each send their request off the main thread and overwrite the shared subscription, so
 * cancel stops only the most recent one.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.ScoreDetail;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.network.RequestParams;
import com.pellevik.activity.network.ResultCallback;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScoreDetailPresenter extends BasePresenter<ScoreDetailPresenter.ScoreDetailView> {

    public ScoreDetailPresenter(Context context, ScoreDetailView view) {
        super(context, view);
    }

    @Override
    public void cancel() {
        // Does nothing when no request has been started yet.
        if (subscription != null)
            subscription.unsubscribe();
    }

    public void loadDetail(String scoreId) {
        RequestParams request = new RequestParams("getscoreinfo");
        request.addParam("scoreid", scoreId);
        request.addParam("userid", userManager.getUserId());

        // The response is parsed straight into ScoreDetail and handed to the view.
        subscription = apiService.getScoreDetail(request.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, new ResultCallback<ScoreDetail>() {
                    @Override
                    public void onResult(ScoreDetail result) {
                        view.showDetail(result);
                    }
                }));

    }

    public void replyScore(String id, String content) {
        // Null or empty reply text shows a toast and sends nothing.
        if (TextUtils.isEmpty(content)) {
            showToast("回复内容不能为空");
            return;
        }
        RequestParams request = new RequestParams("replyscore");
        request.addParam("scoreid", id);
        request.addParam("content", content);
        request.addParam("userid", userManager.getUserId());

        // The reply goes through getHttpData, while ScoreContentPresenter submits through
        // getHttpStatus. Both yield HttpData.
        subscription = apiService.getHttpData(request.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, new ResultCallback<HttpData>() {
                    @Override
                    public void onResult(HttpData result) {
                        // The HttpData body is ignored, and onReplied carries no data.
                        view.onReplied();
                    }
                }));
    }

    public interface ScoreDetailView {
        void showDetail(ScoreDetail scoreDetail);

        void onReplied();
    }
}
