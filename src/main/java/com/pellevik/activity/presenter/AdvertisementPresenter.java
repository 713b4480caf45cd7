/*
 * Fetches the advertisement list on an IO thread and reports it on the main thread. loadAds builds
 * and sends the request, and AdvertisementConsumer routes the response back into handleAds, which
 * passes the list and message to the inherited callback.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.entity.Advertisement;
import com.pellevik.activity.model.rxentity.XAdvertisements;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdvertisementPresenter extends BaseAddressPresenter<List<Advertisement>> {

    public AdvertisementPresenter(Context context) {
        super(context);
    }

    /**
     * Package-private so AdvertisementConsumer can call it. When no callback is set, the response
     * is dropped.
     */
    void handleAds(XAdvertisements result) {
        if (callback != null) {
            callback.onResult(result.adlist, result.message);
        }
    }

    public void loadAds() {
        Map<String, String> params = new HashMap<>();
        RequestSigner.sign(params);
        params.put("acttype", "getclassadlist");
        params.put("userid", session.getUserId());

        // The false flag fills the same HttpSubscriber slot that the score presenters fill from
        // their showDialog argument.
        api.getAdvertisements(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, false, AdvertisementConsumer.create(this)));
    }
}
