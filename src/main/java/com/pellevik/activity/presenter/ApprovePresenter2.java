/*
 * Submits an edit to an approval request and passes the server reply to the registered callback.
 * editApprove builds a signed map and runs it on an IO thread, and the HttpData reply arrives on
 * the main thread through ApproveCallback to handleResult.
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

public class ApprovePresenter2 extends BaseAddressPresenter<HttpData> {

    public ApprovePresenter2(Context context) {
        super(context);
    }

    /**
     * Does nothing when no callback is registered; otherwise it forwards the whole reply together
     * with its message.
     */
    void handleResult(HttpData result) {
        if (callback != null) {
            callback.onResult(result, result.message);
        }
    }

    public void editApprove(String applyId, String endTime, String applyType, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "editapprove");
        RequestSigner.sign(params);
        params.put("applyid", applyId);
        params.put("userid", session.getUserId());
        // A blank or null endTime, sent under the key typeid, is left out, and so is blank
        // content, while applyType is always sent as approveid, even when empty.
        if (!TextUtils.isEmpty(endTime)) {
            params.put("typeid", endTime);
        }
        if (!TextUtils.isEmpty(content)) {
            params.put("content", content);
        }
        params.put("approveid", applyType);
        api.getHttpData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(
                        context,
                        ApproveCallback.create(this)
                ));
    }
}
