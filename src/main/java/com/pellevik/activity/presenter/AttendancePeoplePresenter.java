/*
 * Loads pages of the users tied to one attendance record and shows them on the view. loadSignUsers
 * builds a paged request for the given record, runs it on the IO scheduler and returns on the main
 * thread to AttendancePeopleCallback, which calls showPeople. cancel unsubscribes the latest
 * request.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.entity.AttendancePeople;
import com.pellevik.activity.model.rxentity.XAttendancePeople;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.network.RequestParams;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AttendancePeoplePresenter extends BasePresenter<AttendancePeoplePresenter.AttendancePeopleView> {

    /**
     * The last page requested. It starts at 0 so the first non-refresh load fetches page 1, and a
     * refresh always resets it to 1.
     */
    private int pageIndex = 0;

    public AttendancePeoplePresenter(Context context, AttendancePeopleView view) {
        super(context, view);
    }

    /**
     * The view learns that the request has finished before it receives the list; the list is
     * passed on unchanged, with no null check.
     */
    final void showPeople(XAttendancePeople response) {
        view.onRequestFinished();
        List<AttendancePeople> attendances = response.userlist;
        view.showUsers(attendances);
    }

    @Override
    public void cancel() {
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }

    /**
     * pageIndex is not kept per signedId, so loading another record without a refresh continues
     * the previous record's page count.
     */
    public void loadSignUsers(String signedId, boolean isRefresh, boolean showProgress) {
        pageIndex++;
        if (isRefresh) {
            pageIndex = 1;
        }
        String userId = userManager.getUserId();
        RequestParams params = new RequestParams("getsignuserlist");
        params.addParam("userid", userId);
        params.addParam("signedid", signedId);
        params.addIntParam("startpage", pageIndex);
        params.addParam("pagecount", "20");
        subscription = apiService.getAttendancePeople(params.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, showProgress, AttendancePeopleCallback.create(this), view));
    }

    /**
     * The view contract is CompleteCallback for request completion, plus showUsers for each
     * delivered page.
     */
    public interface AttendancePeopleView extends CompleteCallback {
        void showUsers(List<AttendancePeople> users);
    }
}
