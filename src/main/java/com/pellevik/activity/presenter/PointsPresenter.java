/*
 * Loads the user's points list twenty entries at a time and shows each page on the PointsView.
 * loadPoints keeps a page counter, sends the request on an IO thread and stores the subscription
 * so cancel can stop it.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.entity.Integration;
import com.pellevik.activity.model.rxentity.XIntegration;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.network.RequestParams;
import com.pellevik.activity.network.ResultCallback;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能: 积分列表
 */
public class PointsPresenter extends BasePresenter<PointsPresenter.PointsView> {
    /**
     * Starts at 0 so the first call without refresh asks for page 1.
     */
    private int page = 0;

    public PointsPresenter(Context context, PointsView view) {
        super(context, view);
    }

    @Override
    public void cancel() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void loadPoints(final boolean showProgress, final boolean refresh) {
        // The counter moves forward on every call, even when the previous request failed, and
        // refresh resets it to 1. For example, calls with refresh false, false, true request pages
        // 1, 2, 1.
        page++;
        if (refresh) {
            page = 1;
        }
        RequestParams requestParams = new RequestParams("getmypointlist");
        requestParams.addParam("userid", userManager.getUserId());
        requestParams.addParam("startpage", String.valueOf(page));
        requestParams.addParam("pagecount", "20");
        // Each call replaces the stored subscription, so cancel only reaches the latest request.
        subscription = apiService.getIntegration(requestParams.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(
                        context,
                        showProgress,
                        new ResultCallback<XIntegration>() {
                            @Override
                            public void onResult(XIntegration integration) {
                                // onLoadStart is called once data arrives, just before the list is
                                // shown.
                                view.onLoadStart();
                                view.showPoints(integration.pointlist);
                            }
                        }
                ));
    }


    public interface PointsView {
        void showPoints(List<Integration> pointList);

        void onLoadStart();
    }
}
