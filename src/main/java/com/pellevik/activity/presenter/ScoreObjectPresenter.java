/*
 * Fetches the objects that can be scored in a category for the user's class, filtered and
 * optionally searched, and passes them to a ScoreObjectView. The request runs off the main thread,
 * and its Subscription is kept so cancel can stop it.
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

public class ScoreObjectPresenter extends BasePresenter<ScoreObjectPresenter.ScoreObjectView> {

    public ScoreObjectPresenter(Context context, ScoreObjectView view) {
        super(context, view);
    }

    @Override
    public void cancel() {
        if (subscription != null)
            subscription.unsubscribe();
    }

    public void loadObjects(String categoryId, String filter, String searchKey) {
        RequestParams request = new RequestParams("getscoreobjectlist");
        String userId = userManager.getUserId();
        String classId = userManager.getClassId();

        request.addParam("categoryid", categoryId);
        request.addParam("filter", filter);
        // A null searchKey omits the parameter, but an empty string is still sent as an empty
        // searchkey.
        if (searchKey != null)
            request.addParam("searchkey", searchKey);
        request.addParam("userid", userId);
        request.addParam("classid", classId);

        // Each call replaces the stored subscription, so cancel reaches only the latest request.
        subscription = apiService.getScoreObject(request.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, new ResultCallback<XScoreObject>() {
                    @Override
                    public void onResult(XScoreObject result) {
                        // Only objectlist reaches the view.
                        view.showObjects(result.objectlist);
                    }
                }));
    }

    public interface ScoreObjectView {
        void showObjects(List<ScoreObject> objects);
    }
}
