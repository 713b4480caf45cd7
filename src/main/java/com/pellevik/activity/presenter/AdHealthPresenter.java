/*
 * Fetches two lists for the hosting screen, class advertisements and a paged health list, and
 * hands the results to that screen through AdHealthView. Each load builds a signed parameter map,
 * runs the request on an io thread and delivers the result on the main thread to an
 * HttpSubscriber. That subscriber's callback object calls back into handleAdvertisements or
 * handleHealths, which forward the list on code 200 and the server message otherwise. lastCount is
 * set from each health response, and loadHealths checks it to decide when paging stops.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.databinding.ObservableInt;

import com.pellevik.activity.model.entity.Advertisement;
import com.pellevik.activity.model.entity.Health;
import com.pellevik.activity.model.rxentity.XAdvertisements;
import com.pellevik.activity.model.rxentity.XHealths;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdHealthPresenter extends BaseAddressPresenter {

    public interface AdHealthView {
        void onAdvertisements(List<Advertisement> advertisementList);
        void onHealths(List<Health> healthList);
        void onError(String msg);
    }
    /**
     * The shown code never advances page, so the caller must set it before asking for a later
     * page.
     */
    public ObservableInt page = new ObservableInt(1);
    private int pageSize = 20;
    private AdHealthView listener;
    /**
     * Size of the latest health page. The starting value of -1 means no page has arrived yet, so
     * it never blocks the first request.
     */
    private int lastCount = -1;

    public AdHealthPresenter(Context context) {
        super(context);
        // The inherited context is cast to AdHealthView, so a context that does not implement it
        // throws ClassCastException here.
        this.listener = (AdHealthView) this.context;
    }

    void handleAdvertisements(XAdvertisements result) {
        if (result.code == 200) {
            listener.onAdvertisements(result.adlist);
        }
        else {
            listener.onError(result.message);
        }
    }

    void handleHealths(XHealths result) {
        if (result.code == 200) {
            lastCount = result.healthlist.size();
            listener.onHealths(result.healthlist);
        }
        else {
            listener.onError(result.message);
        }
    }

    /**
     * 加载健康列表
     */
    public void loadHealths(CompleteCallback completeCallback) {
        // Stops paging once a later page came back short. With pageSize 20, a last response of 12
        // items and page at 2, the no-more message goes to onError and no request is sent.
        if (page.get() > 1 && lastCount >= 0 && lastCount < pageSize) {
            listener.onError("没有更多了");
        }
        else {
            Map<String, String> params = new HashMap<>();
            params.put("acttype", "gethealthlist");
            RequestSigner.sign(params);
            params.put("userid", session.getUserId());
            params.put("startpage", String.valueOf(page.get()));
            params.put("pagecount", String.valueOf(pageSize));

            api.getHealths(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSubscriber(context,
                            true,
                            HealthCallback.of(this),
                            completeCallback));
        }
    }

    /**
     * 广告
     */
    public void loadAdvertisements() {
        Map<String, String> params = new HashMap<>();
        RequestSigner.sign(params);
        params.put("acttype", "getclassadlist");
        params.put("userid", session.getUserId());

        api.getAdvertisements(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, false,
                        AdvertisementCallback3.of(this)));
    }

}
