/*
 * Lists, deletes and updates the user's delivery receivers and reports to the ReceiverView that
 * the context implements. Each public method puts acttype into a map, signs it, adds userid and
 * its own keys, then runs the request on an IO thread. The reply is delivered on the main thread
 * to a callback object created from this presenter. onReceiversLoaded, onDeleteResult and
 * onUpdateResult turn replies into view calls, treating code 200 as success and showing the server
 * message otherwise.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Receiver;
import com.pellevik.activity.model.rxentity.XReceivers;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReceiverPresenter2 extends BaseAddressPresenter {
    private ReceiverView view;

    public ReceiverPresenter2(Context context) {
        super(context);
        // The cast reads the context field held by the base class, so that context must implement
        // ReceiverView or a ClassCastException follows.
        view = (ReceiverView) this.context;
    }

    /**
     * Passes receiverlist to the view as it is, including an empty list.
     */
    void onReceiversLoaded(XReceivers receivers){
        view.showReceivers(receivers.receiverlist);
    }

    void onDeleteResult(HttpData result) {
        // Any code other than 200 shows result.message instead of calling the success method.
        if (result.code == 200) {
            view.onDeleteSuccess();
        } else {
            view.showError(result.message);
        }
    }

    final void onUpdateResult(HttpData result) {
        if (result.code == 200) {
            view.onUpdateSuccess();
        } else {
            view.showError(result.message);
        }
    }

    public void deleteReceiver(String receiverId) {
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "deletereceiver");
        // Signing runs before userid and receiverid are added, the same order as the other
        // requests here.
        RequestSigner.sign(map);
        map.put("userid", session.getUserId());
        map.put("receiverid", receiverId);
        api.getHttpData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(
                        context,
                        ApproveResultAction.of(this)
                ));
    }

    public void updateReceiver(String receiverId, boolean isDefault) {
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "updatereceiver");
        RequestSigner.sign(map);
        map.put("userid", session.getUserId());
        map.put("receiverid", receiverId);
        // The flag is sent as the string 1 or 0.
        map.put("isdefault", isDefault ? "1" : "0");
        api.getHttpData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(
                        context,
                        HttpDataConsumer.create(this)
                ));
    }

    public void loadReceivers() {
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "getreceiverlist");
        RequestSigner.sign(map);
        map.put("userid", session.getUserId());
        api.getReceivers(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(
                        context,
                        ReceiverCallback.of(this)
                ));

    }

    public interface ReceiverView{
        void showReceivers(List<Receiver> receiverList);

        void onDeleteSuccess();

        void showError(String message);

        void onUpdateSuccess();
    }
}
