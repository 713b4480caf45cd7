/*
 * Pages through the parent meetings of the session's class and deletes single meetings, reporting
 * to the MeetingView that the context implements. loadMeetings sends a signed page request whose
 * reply reaches onMeetingsLoaded through MeetingsCallback. That records the page size in lastSize,
 * which the next call uses to decide whether more pages remain. startPage is advanced by callers,
 * never here.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.databinding.ObservableInt;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Meeting;
import com.pellevik.activity.model.rxentity.XMeetings;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能: 会议管理
 */
public class MeetingPresenter2 extends BaseAddressPresenter {
    private MeetingView view;
    public ObservableInt startPage = new ObservableInt(1);
    /**
     * lastSize starts at -1 so the first load always goes out; pageCount is both the requested
     * page size and the full-page threshold.
     */
    private int pageCount=20,lastSize=-1;

    public MeetingPresenter2(Context context) {
        super(context);
        view = (MeetingView) context;
    }

    void handleResult(HttpData result) {
        view.showResult(result);
    }

    void onMeetingsLoaded(XMeetings result){
        // An empty list is still passed to the view, and it sets lastSize to 0.
        lastSize=result.meetlist.size();
        view.showMeetings(result.meetlist);
    }

    public void loadMeetings(CompleteCallback callback){
        // Stops only after a short, non-empty page past page 1. For example, pages of 20 then 7
        // leave lastSize at 7, so a call with startPage 3 shows the message. An empty page
        // (lastSize 0) or startPage 1 still sends a request.
        if(lastSize>0 && lastSize<pageCount && startPage.get()>1) {
            view.showError("没有更多了");
        }else{
            Map<String, String> params = new HashMap<>();
            params.put("acttype", "getparentmeetlist");
            RequestSigner.sign(params);
            params.put("userid", session.getUserId());
            params.put("classid", session.getClassId());
            params.put("startpage", String.valueOf(startPage.get()));
            params.put("pagecount", String.valueOf(pageCount));
            api.getMeetings(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSubscriber(
                            context,
                            true,
                            MeetingsCallback.create(this),
                            callback
                    ));
        }
    }

    public void deleteMeeting(String meetId){
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "deleteparentmeet");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("meetid", meetId);
        api.getHttpData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(
                        context,
                        MeetingDeleteCallback.create(this)
                ));
    }

    public interface MeetingView {
        void showError(String message);

        void showResult(HttpData result);

        void showMeetings(List<Meeting> meetList);
    }
}
