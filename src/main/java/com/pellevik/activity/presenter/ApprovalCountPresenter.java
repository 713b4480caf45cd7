/*
 * Requests the approval count for the signed-in user and hands the parsed result to the inherited
 * callback on the main thread. loadCount builds and sends the form, and CountResultCallback
 * carries the response to onCountLoaded.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.rxentity.XExamineCount;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功    能:审批列表数量
 */

public class ApprovalCountPresenter extends BaseAddressPresenter<XExamineCount> {

    public ApprovalCountPresenter(Context context) {
        super(context);
    }

    /**
     * 审批列表数量成功
     * @param result
     */

    void onCountLoaded(XExamineCount result) {
        // 审批列表数量
        if (callback != null) {
            // No message is passed with the count; when no callback is set the result is dropped.
            callback.onResult(result, null);
        }
    }


    /**
     * 审批列表数量
     */
    public void loadCount() {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "getapprovecount");
        // Signing runs while the map holds only acttype; userid is added afterwards.
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());

        api.getExamineCount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, CountResultCallback.create(this)));
    }
}
