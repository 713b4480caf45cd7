/*
 * Requests the list of approval types from the server and forwards it to the registered callback.
 * loadApproveTypes builds a signed parameter map, runs the request on the IO scheduler and
 * delivers the response on the main thread. There, ApproveTypeCallback routes the response back
 * through notifyResultStatic.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.entity.Choose;
import com.pellevik.activity.model.rxentity.XExamineTypes;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApproveTypePresenter extends BaseAddressPresenter<List<Choose>> {

    public ApproveTypePresenter(Context context) {
        super(context);
    }

    /**
     * Package-level entry that lets ApproveTypeCallback reach the private notifyResult.
     */
    static void notifyResultStatic(ApproveTypePresenter presenter, XExamineTypes data) {
        presenter.notifyResult(data);
    }

    private void notifyResult(XExamineTypes data) {
        // With no callback set the response is dropped; otherwise the type list and the server
        // message are sent together.
        if (callback != null) {
            callback.onResult(data.typelist, data.message);
        }
    }

    public void loadApproveTypes() {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "getapprovetypelist");
        // The signer is called after acttype is put, so that entry is already in the map it
        // receives.
        RequestSigner.sign(params);
        api.getExamineTypes(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, ApproveTypeCallback.create(this)));
    }
}
