/*
 * Loads the user's score list twenty items per page and passes it to a ScoreListView that is also
 * the completion callback. Each call moves or resets the page counter, sends the request off the
 * main thread and keeps the Subscription for cancel.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.entity.ScoreList;
import com.pellevik.activity.model.rxentity.XScoreList;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.network.RequestParams;
import com.pellevik.activity.network.ResultCallback;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScoreListPresenter extends BasePresenter<ScoreListPresenter.ScoreListView> {

    /**
     * 0 until the first load, which requests page 1.
     */
    private int pageNo = 0;

    public ScoreListPresenter(Context context, ScoreListView scoreView) {
        super(context, scoreView);
    }

    @Override
    public void cancel() {
        if (subscription != null)
            subscription.unsubscribe();
    }

    public void loadScores(String filter, boolean isPullToRefresh, boolean showDialog) {
        pageNo += 1;
        // Pull-to-refresh restarts at page 1. Otherwise the counter grows by one per call.
        if (isPullToRefresh)
            pageNo = 1;

        String userId = userManager.getUserId();

        RequestParams request = new RequestParams("getmyscorelist");
        request.addParam("userid", userId);
        request.addParam("filter", filter);
        request.addIntParam("startpage", pageNo);
        request.addParam("pagecount", "20");
        // Only filter "0" adds the session's class id; other filters send no classid.
        if ("0".equals(filter)) {
            String classId = userManager.getClassId();
            request.addParam("classid", classId);
        }

        subscription = apiService.getScoreList(request.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, showDialog, new ResultCallback<XScoreList>() {
                    @Override
                    public void onResult(XScoreList result) {
                        // onRequestFinished, inherited from CompleteCallback, runs before the
                        // scores are shown.
                        view.onRequestFinished();
                        view.showScores(result.scorelist);
                    }
                }, view));
    }

    public interface ScoreListView extends CompleteCallback {
        void showScores(List<ScoreList> scores);
    }
}
