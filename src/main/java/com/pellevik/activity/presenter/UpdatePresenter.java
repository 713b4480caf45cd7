/*
 * Asks the server whether an app update exists and hands the parsed XUpdate to the context, which
 * must implement UpdateCallback. checkUpdate signs the request using the session, api and context
 * inherited from BaseAddressPresenter, and UpdateHandler routes the reply into onUpdateResult.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.rxentity.XUpdate;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdatePresenter extends BaseAddressPresenter {
    private UpdateCallback callback;

    public interface UpdateCallback {
        void onUpdateChecked(XUpdate update);
    }

    public UpdatePresenter(Context context) {
        super(context);
        // The cast throws ClassCastException at construction if the context does not implement
        // UpdateCallback.
        callback = (UpdateCallback) this.context;
    }

    void onUpdateResult(XUpdate update) {
        callback.onUpdateChecked(update);
    }

    public void checkUpdate() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("acttype", "checkupdate");
        params.put("userid", session.getUserId());
        RequestSigner.sign(params);
        api.getUpdate(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, UpdateHandler.create(this)));
    }

    @Override
    public void release() {
        // After this, checkUpdate would throw NullPointerException on the nulled api.
        api = null;
        context = null;
    }
}
