/*
 * Loads the members of one group and hands them to the registered callback. loadMembers sends a
 * signed request on an IO thread, with only groupid added after acttype. The reply returns on the
 * main thread through MembersCallback to onMembersLoaded.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.entity.Member;
import com.pellevik.activity.model.rxentity.XMembers;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能: 群组管理
 */
public class MemberPresenter extends BaseAddressPresenter<List<Member>> {

    public MemberPresenter(Context context) {
        super(context);
    }

    void onMembersLoaded(XMembers result) {
        // Skipped when no callback is registered; otherwise it passes userlist and the server
        // message.
        if (callback != null) {
            callback.onResult(result.userlist, result.message);
        }
    }

    public void loadMembers(String groupId) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "getguserlist");
        RequestSigner.sign(params);
        params.put("groupid", groupId);

        api.getMembers(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(
                        context,
                        MembersCallback.create(this)
                ));
    }

}
