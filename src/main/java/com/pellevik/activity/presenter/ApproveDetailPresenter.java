/*
 * Presenter for a single approval: it sends signed requests to load an approval's details or
 * remove it, runs them on an IO thread and delivers results on the main thread. Loaded details and
 * removal outcomes reach the screen through ApproveDetailListener, which the Context passed in
 * must implement.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Approve;
import com.pellevik.activity.model.rxentity.XApproveDetail;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 审批详情
 */

public class ApproveDetailPresenter extends BaseAddressPresenter {

    public interface ApproveDetailListener {
        void onDetailLoaded(Approve approve);
        void onApproveRemoved();
        void onFailure(String message);
    }

    private ApproveDetailListener listener;

    public ApproveDetailPresenter(Context context) {
        super(context);
        // The cast fails with ClassCastException unless the context implements
        // ApproveDetailListener.
        this.listener = (ApproveDetailListener) context;
    }

    void handleDetail(XApproveDetail detail){
        this.listener.onDetailLoaded(detail.approve);
    }

    void handleResult(HttpData data){
        // Only code 200 counts as success; any other code forwards the server message as a
        // failure.
        if (data.code == 200){
            this.listener.onApproveRemoved();
        }else {
            this.listener.onFailure(data.message);
        }
    }

    /**
     * 审批详情
     * @param applyid 申请ID
     */
    public void loadDetail(String applyid){
        Map<String,String> params = new HashMap<>();
        params.put("acttype", "getapproveinfo");
        // The signer sees only acttype at this point; userid and applyid are added after signing,
        // from the inherited session and the argument.
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("applyid",applyid);
        api.getApproveDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, ApproveDetailCallback.create(this)));
    }

    /**
     * 删除审批
     * @param applyId 申请ID
     */
    public void removeApprove(String applyId){
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "removeapprove");
        RequestSigner.sign(map);
        map.put("userid", session.getUserId());
        map.put("applyid", applyId);
        api.getHttpData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, ReceiverResultCallback.create(this)));
    }
}
