/*
 * Creates or updates a delivery receiver for the current user and reports the server response to
 * the registered callback. A receiver has a consignee, phone, area and address. Both requests are
 * signed, run on the IO scheduler and return on the main thread to the callback made by
 * NoticeCallback.create. deliverResult and notifyResult each pass the response and its message on
 * when a callback is set.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReceiverPresenter extends BaseAddressPresenter<HttpData> {

    public ReceiverPresenter(Context context) {
        super(context);
    }

    /**
     * Package-level entry; it sends the HttpData and its message when a callback is registered and
     * otherwise drops the response.
     */
    final void deliverResult(HttpData httpData) {
        if (callback != null) {
            callback.onResult(httpData, httpData.message);
        }
    }

    private void notifyResult(HttpData data) {
        if (callback != null) {
            callback.onResult(data, data.message);
        }
    }

    /**
     * Static bridge to the private notifyResult, which does the same work as deliverResult.
     */
    static void notifyResultStatic(ReceiverPresenter presenter, HttpData data) {
        presenter.notifyResult(data);
    }

    /**
     * All four fields are put even when they are empty, unlike in updateReceiver.
     */
    public void addReceiver(String consignee, String phone, String areaName, String address) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "addreceiver");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("consignee", consignee);
        params.put("phone", phone);
        params.put("areaname", areaName);
        params.put("address", address);
        api.getHttpData(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, NoticeCallback.create(this)));
    }

    public void updateReceiver(String receiverId, String consignee, String phone, String areaName, String address) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "updatereceiver");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("receiverid", receiverId);
        // Null or empty fields are left out of the update, so only the values the caller filled in
        // are sent; receiverId is always sent.
        if (!TextUtils.isEmpty(consignee)) {
            params.put("consignee", consignee);
        }
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", phone);
        }
        if (!TextUtils.isEmpty(areaName)) {
            params.put("areaname", areaName);
        }
        if (!TextUtils.isEmpty(address)) {
            params.put("address", address);
        }
        api.getHttpData(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, NoticeCallback.create(this)));
    }
}
