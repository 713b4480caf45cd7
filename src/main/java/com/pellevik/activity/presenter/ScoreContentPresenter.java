/*
 * Loads the scoring form for a category and submits a score with its comment, reporting each
 * outcome to a ScoreContentView. Both methods send their request off the main thread and store the
 * Subscription in the shared field, so cancel stops only whichever request was started last.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.rxentity.XScoreContent;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.network.RequestParams;
import com.pellevik.activity.network.ResultCallback;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScoreContentPresenter extends BasePresenter<ScoreContentPresenter.ScoreContentView> {

    public ScoreContentPresenter(Context context, ScoreContentView view) {
        super(context, view);
    }

    @Override
    public void cancel() {
        if (subscription != null)
            subscription.unsubscribe();
    }

    public void loadContent(String scoreId, String categoryId, String type) {
        RequestParams request = new RequestParams("getscorecontent");
        // An empty or null scoreId leaves objectid out of the request entirely.
        if (!TextUtils.isEmpty(scoreId))
            request.addParam("objectid", scoreId);
        // categoryId and type must be decimal integer strings. Anything else throws
        // NumberFormatException before the request is sent.
        request.addIntParam("categoryid", Integer.parseInt(categoryId));
        request.addParam("userid", userManager.getUserId());
        request.addIntParam("type", Integer.parseInt(type));

        subscription = apiService.getScoreContent(request.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, new ResultCallback<XScoreContent>() {
                    @Override
                    public void onResult(XScoreContent result) {
                        // The whole response object goes to the view, not one of its fields.
                        view.showContent(result);
                    }
                }));
    }

    public void submitComment(String type, String id, String categoryId, String collect, String comment) {
        // A null or empty comment only shows a toast, and nothing is sent.
        if (TextUtils.isEmpty(comment)) {
            showToast("请输入评语");
            return;
        }
        RequestParams request = new RequestParams("submitscore");
        request.addParam("userid", userManager.getUserId());
        request.addParam("type", type);
        request.addParam("objectids", id);
        request.addParam("categoryid", categoryId);
        // collect is sent unchanged as the data parameter.
        request.addParam("data", collect);
        request.addParam("comment", comment);

        // Success is reported only through onSubmitted; the HttpData body is not read.
        subscription = apiService.getHttpStatus(request.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, new ResultCallback<HttpData>() {
                    @Override
                    public void onResult(HttpData result) {
                        view.onSubmitted();
                    }
                }));
    }

    public interface ScoreContentView {
        void showContent(XScoreContent content);

        void onSubmitted();
    }
}
