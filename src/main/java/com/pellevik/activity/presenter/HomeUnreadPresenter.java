/*
 * Sends the home-screen unread-count request for the session's user and class. The caller supplies
 * the HttpSubscriber, so all handling of the XCount result and of errors stays with the caller.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.rxentity.XCount;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeUnreadPresenter extends BaseAddressPresenter {

    public HomeUnreadPresenter(Context context) {
        super(context);
    }

    public void loadNoReadCount(HttpSubscriber<XCount> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "gethomenoread");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("classid", session.getClassId());

        // The request runs on an IO thread and the caller's subscriber is notified on the main
        // thread, so it can touch views directly.
        api.getCount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
