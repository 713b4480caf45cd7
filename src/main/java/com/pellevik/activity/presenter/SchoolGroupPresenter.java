/*
 * Loads the address-book groups for the signed-in user and hands them to the inherited callback on
 * the main thread. loadGroups sends the signed form, and GroupsCallback is built from this
 * presenter to receive the reply.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.entity.SchoolGroup;
import com.pellevik.activity.model.rxentity.XSchoolGroups;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功    能:通讯录分组
 */

public class SchoolGroupPresenter extends BaseAddressPresenter<List<SchoolGroup>> {



    public SchoolGroupPresenter(Context context) {

        super(context);
    }


    /**
     * 通讯录分组成功
     * @param groups
     */

    void onGroupsLoaded(XSchoolGroups groups) {

        if (callback != null) {
            // Only the group list is forwarded, with a null message; without a callback the reply
            // is dropped.
            callback.onResult(groups.grouplist, null);
        }
    }


    /**
     * 获取通讯录分组
     */

    public void loadGroups() {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "getgrouplist");
        // sign sees a map holding only acttype; userid is added after it.
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());

        api.getSchoolGroups(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, GroupsCallback.create(this)));
    }

}
