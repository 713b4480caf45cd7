/*
 * Sends one approval-submission request through the inherited api and session. submitApproval
 * builds the parameter map, runs the request on an IO thread and delivers the HttpData result on
 * the main thread, where dispatchResult forwards it and its message to the inherited callback.
 */
package com.pellevik.activity.view.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.network.ResultCallback;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApprovalSubmitter extends BaseAddressPresenter<HttpData> {


    /**
     * Drops the result when no callback is registered; otherwise passes the data together with its
     * message field.
     */
    private void dispatchResult(HttpData httpData){
        if(callback != null){
            callback.onResult(httpData,httpData.message);
        }
    }

    public ApprovalSubmitter(Context context){
        super(context);
    }

    public void submitApproval(String applyId,String reason){
        Map<String,String> params = new HashMap<>();
        params.put("acttype","submitapprove");
        // Signing runs while the map holds only acttype; userid, applyid, agree, finish and the
        // optional reason are put after it.
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("applyid",applyId);
        params.put("agree","0");
        params.put("finish","1");
        // A null or empty reason leaves the key out of the request entirely.
        if(!TextUtils.isEmpty(reason)){
            params.put("reason",reason);
        }

        api.getHttpData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, new ResultCallback() {
                    @Override
                    public void onResult(Object data) {
                        dispatchResult((HttpData) data);
                    }
                }));
    }

}
