/*
 * Asks the server for the classes that can be scored on one date, filtered by the screen's choice
 * and an optional keyword, and hands the list to the view. The call runs on an IO thread and its
 * result arrives on the main thread. The subscription is kept so that cancel() can stop it, for
 * instance when the screen closes.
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
 * Loads the classes that can be scored on one day, for the class-scoring selection screen.
 */
public class SelectScorePresenter extends BasePresenter<SelectScorePresenter.SelectScoreView> {

    public SelectScorePresenter(Context context, SelectScoreView view) {
        super(context, view);
    }

    @Override
    public void cancel() {
        if (subscription != null)
            subscription.unsubscribe();
    }

    /**
     * type is the screen's filter ("0" all, "1" the second choice); a null keyword sends no
     * searchkey.
     */
    public void loadScores(String type, String date, String searchKey) {
        RequestParams request = new RequestParams("getclassscoreobjectlist");
        request.addParam("userid", userManager.getUserId());
        request.addParam("schoolid", userManager.getSchoolId());
        // The filter is sent as the text the screen passed, and its value is not checked here.
        request.addParam("filter", type);
        request.addParam("date", date);
        // An empty keyword is still sent; only null leaves the key out.
        if (searchKey != null)
            request.addParam("searchkey", searchKey);

        // Overwrites the stored subscription without stopping the earlier one, so a later cancel()
        // reaches only this latest request.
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

    public interface SelectScoreView {
        void showScores(List<ScoreObject> scoreObjects);
    }
}
