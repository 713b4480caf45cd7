/*
 * Asks the server for the school's classes with their score totals over a date range and hands the
 * list to the view. loadScores builds the request from the logged-in user and school, cancels any
 * request still running, then runs the call on an IO thread and delivers the result on the main
 * thread. cancel() stops the stored subscription, for example when the screen goes away.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.entity.ScoreObject;
import com.pellevik.activity.model.rxentity.XScoreObject;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.network.RequestParams;
import com.pellevik.activity.network.ResultCallback;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the classes of the school with their score totals for a date range (文明班).
 */
public class ClassScorePresenter extends BasePresenter<ClassScorePresenter.ClassScoreView> {

    public ClassScorePresenter(Context context, ClassScoreView view) {
        super(context, view);
    }

    @Override
    public void cancel() {
        if (subscription != null)
            subscription.unsubscribe();
    }

    /**
     * Dates are "yyyy-MM-dd"; a null keyword sends no searchkey.
     */
    public void loadScores(String startDate, String endDate, String searchKey) {
        RequestParams request = new RequestParams("getclassscorelist");
        request.addParam("userid", userManager.getUserId());
        request.addParam("schoolid", userManager.getSchoolId());
        request.addParam("startdate", startDate);
        request.addParam("enddate", endDate);
        // An empty keyword is still sent; only null leaves the key out.
        if (searchKey != null)
            request.addParam("searchkey", searchKey);

        // Dropped first so that an answer for an earlier range or keyword can't reach the view
        // after this newer request.
        cancel();
        subscription = apiService.getScoreObject(request.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, new ResultCallback<XScoreObject>() {
                    @Override
                    public void onResult(XScoreObject result) {
                        view.showScores(result.objectlist);
                    }
                }));
    }

    public interface ClassScoreView {
        void showScores(List<ScoreObject> scoreObjects);
    }
}
