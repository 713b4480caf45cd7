/*
 * Sends parent-meeting requests through the api and session inherited from BaseAddressPresenter: a
 * status lookup, join group, stop meeting and exit group. Results go to a fragment acting as
 * ParentMeetingView. Each public method builds a signed parameter map and runs the call on an IO
 * thread. On the main thread, its own callback class hands the response to one package-private
 * handler here. For join, stop and exit, code 200 becomes the matching success method and any
 * other code becomes showError with the server message.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.rxentity.XMeetingStatus;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ParentMeetingPresenter extends BaseAddressPresenter {

    private ParentMeetingView view;

    /**
     * The fragment must implement ParentMeetingView or this cast throws ClassCastException. The
     * context goes to the base class and is passed to each HttpSubscriber.
     */
    public ParentMeetingPresenter(Context context, Fragment fragment) {
        super(context);
        view = (ParentMeetingView) fragment;
    }

    void onJoinResult(HttpData data) {

        if (data.code == 200) {
            view.showJoinSuccess();
        } else {
            view.showError(data.message);
        }

    }

    /**
     * Passes the raw status number on without checking a code; intValue throws
     * NullPointerException if the response carries no status.
     */
    void onMeetingStatus(XMeetingStatus xStatus) {
        view.showStatus(xStatus.status.intValue());
    }

    void onExitResult(HttpData status) {
        if (status.code == 200) {
            view.showExitSuccess();
        } else {
            view.showError(status.message);
        }
    }

    void onStopResult(HttpData status) {
        if (status.code == 200) {
            view.showStopSuccess();
        } else {
            view.showError(status.message);
        }
    }

    /**
     * Unlike the other requests, this one sends acttype and msgid plus whatever RequestSigner
     * adds, but no userid.
     */
    public void fetchMeetingStatus(String msgId) {
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "getparentmeetstatus");
        RequestSigner.sign(map);
        map.put("msgid", msgId);
        api.getMeetingStatus(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, MeetingStatusCallback.create(this)));
    }

    /**
     * userIds goes into the map as a single string, unchanged.
     */
    public void joinGroup(String groupId, String userIds) {
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "joingroup");
        RequestSigner.sign(map);
        map.put("userid", session.getUserId());
        map.put("groupid", groupId);
        map.put("userids", userIds);
        api.getHttpData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, JoinGroupCallback.create(this)));
    }

    /**
     * The stop request is keyed by meetId, while fetchMeetingStatus keys its lookup by msgId.
     */
    public void stopMeeting(String meetId) {
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "stopparentmeet");
        RequestSigner.sign(map);
        map.put("userid", session.getUserId());
        map.put("meetid", meetId);
        api.getHttpData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, StopMeetingCallback.create(this)));
    }

    public void exitGroup(String groupId) {
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "exitgroup");
        RequestSigner.sign(map);
        map.put("userid", session.getUserId());
        map.put("groupid", groupId);
        api.getHttpData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, ExitGroupCallback.create(this)));
    }

    public interface ParentMeetingView {
        void showStatus(int meetStatus);

        void showError(String msg);

        void showStopSuccess();

        void showExitSuccess();

        void showJoinSuccess();
    }
}
