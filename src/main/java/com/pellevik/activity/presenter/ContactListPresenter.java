/*
 * Fetches the contact list of one group for the signed-in user and delivers the contacts and
 * server message to the inherited callback. loadContacts fills the form from the session and the
 * given group, and ContactsResultCallback carries the parsed reply to onContactsLoaded on the main
 * thread.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.entity.Contact;
import com.pellevik.activity.model.rxentity.XContacts;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功    能:通讯录
 */

public class ContactListPresenter extends BaseAddressPresenter<List<Contact>> {


    public ContactListPresenter(Context context) {

        super(context);
    }

    /**
     * 获取通讯录成功
     * @param result
     */

    void onContactsLoaded(XContacts result) {
        // 通讯录
        if (callback != null) {
            callback.onResult(result.addresslist, result.message);
        }
    }


    /**
     * 获取通讯录
     * @param groupId
     */
    public void loadContacts(String groupId) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "getaddresslist");
        // Signing happens before the user, class, type and group keys are put, so it sees only
        // acttype.
        RequestSigner.sign(params);
        // 用户ID
        params.put("userid", session.getUserId());
        // 班级ID
        params.put("classid", session.getClassId());
        // 用户类别
        params.put("type", session.getUserType());
        // 分组ID
        params.put("groupid", groupId);

        api.getContacts(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, ContactsResultCallback.create(this)));
    }

}
