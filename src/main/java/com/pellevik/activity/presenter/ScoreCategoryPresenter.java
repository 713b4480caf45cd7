/*
 * Loads score categories page by page for the user's school and passes them to a
 * ScoreCategoryView. Each call advances the page counter, or resets it on pull-to-refresh, then
 * sends the request off the main thread. It keeps the Subscription so cancel can stop it, and the
 * view also serves as the completion callback.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.entity.ScoreManager;
import com.pellevik.activity.model.rxentity.XScoreManager;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.network.RequestParams;
import com.pellevik.activity.network.ResultCallback;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScoreCategoryPresenter extends BasePresenter<ScoreCategoryPresenter.ScoreCategoryView> {

    /**
     * The page last requested. 0 means none yet, so the first load asks for page 1.
     */
    private int pageNo = 0;

    public ScoreCategoryPresenter(Context context, ScoreCategoryView scoreView) {
        super(context, scoreView);
    }

    @Override
    public void cancel() {
        // Each load overwrites subscription, so only the most recent request is stopped.
        if (subscription != null)
            subscription.unsubscribe();
    }

    public void loadCategories(boolean isPullToRefresh, boolean showDialog, int type) {
        pageNo += 1;
        // For example, two plain loads request pages 1 and 2, a refresh then requests 1, and the
        // next plain load requests 2. The counter moves forward even if a request later fails.
        if (isPullToRefresh)
            pageNo = 1;

        String userId = userManager.getUserId();
        String schoolId = userManager.getSchoolId();

        RequestParams request = new RequestParams("getscorecategorylist");
        request.addParam("userid", userId);
        request.addParam("schoolid", schoolId);
        request.addParam("type", String.valueOf(type));
        request.addIntParam("startpage", pageNo);
        request.addParam("pagecount", "20");

        subscription = apiService.getScoreManager(request.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, showDialog, new ResultCallback<XScoreManager>() {
                    @Override
                    public void onResult(XScoreManager result) {
                        view.showCategories(result.categorylist);
                    }
                }, view));
    }

    public interface ScoreCategoryView extends CompleteCallback {
        void showCategories(List<ScoreManager> categories);
    }
}
