/*
 * Loads the list of approvers for the current user, optionally narrowed to one application, and
 * passes it with the server message to the inherited callback. loadExaminers sends the request,
 * and ExaminersResultCallback routes the parsed reply to onExaminersLoaded on the main thread.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pellevik.activity.model.entity.Examiner;
import com.pellevik.activity.model.rxentity.XExaminers;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功    能:审批列表
 */

public class ApprovalListPresenter extends BaseAddressPresenter<List<Examiner>> {

    public ApprovalListPresenter(Context context) {
        super(context);
    }

    /**
     * 审批通讯录成功
     * @param result
     */

    void onExaminersLoaded(XExaminers result) {
        // 审批通讯录
        if (callback != null) {
            // Only the user list and message are forwarded; a missing callback discards them.
            callback.onResult(result.userlist, result.message);
        }
    }


    /**
     * 审批通讯录
     * @param applerId
     */
    public void loadExaminers(String applerId) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "getapproveslist");
        // Signing runs while the map holds only acttype; userid and applyid are put afterwards.
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        // isEmpty is true for null and for empty text, so applyid is sent only when an id is
        // given.
        if (!TextUtils.isEmpty(applerId)) {
            params.put("applyid", applerId);
        }

        api.getExaminers(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, ExaminersResultCallback.create(this)));
    }
}
