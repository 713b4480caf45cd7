/*
 * Submits an approval decision for an application and passes the server reply to the callback held
 * by the base presenter. ApproveAction routes the HttpData result back into onApproveResult on the
 * main thread.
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

/**
 * 审批请求
 */

public class ApproveApplyPresenter extends BaseAddressPresenter<HttpData> {

    public ApproveApplyPresenter(Context context) {
        super(context);
    }

    void onApproveResult(HttpData httpData) {
        // With no callback registered, the reply is dropped silently.
        if (callback != null) {
            callback.onResult(httpData, httpData.message);
        }
    }

    public void submitApproval(String applyId, String finish, String nextTo, String reason) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "submitapprove");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("applyid", applyId);
        // agree is always sent as 1, while finish is passed through as given, even when null or
        // empty.
        params.put("agree", "1");
        params.put("finish", finish);
        // nextto and reason are optional: TextUtils.isEmpty skips them for null or empty strings,
        // so the server sees no key at all.
        if (!TextUtils.isEmpty(nextTo)) {
            params.put("nextto", nextTo);
        }
        if (!TextUtils.isEmpty(reason)) {
            params.put("reason", reason);
        }
        this.api.getHttpData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, ApproveAction.of(this)));
    }
}
