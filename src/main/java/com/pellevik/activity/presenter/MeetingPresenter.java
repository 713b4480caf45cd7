/*
 * Creates a parent meeting for the current user's class with a title and content, and returns the
 * created Meeting from the reply to the inherited callback. addMeeting signs the request and sends
 * it on the io scheduler, and showMeetDetail receives the reply on the main thread.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.entity.Meeting;
import com.pellevik.activity.model.rxentity.XMeetDetail;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

public class MeetingPresenter extends BaseAddressPresenter<Meeting> {

    public MeetingPresenter(Context context) {
        super(context);
    }

    private void showMeetDetail(XMeetDetail result){
        // Only the result field and the message are passed on, not the whole XMeetDetail. With no
        // callback set, the reply is dropped.
        if (callback!=null)
            callback.onResult(result.result,result.message);
    }

    public void addMeeting(String title, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "addparentmeet");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("classid", session.getClassId());
        params.put("title", title);
        params.put("content", content);
        api.getMeetDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, this::showMeetDetail));
    }
}
