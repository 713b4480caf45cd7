/*
 * Loads pages of attendance records, either from the history search or from the signed list, and
 * hands each page to the view. Both load methods share one page counter and build a request for
 * twenty items per page. Each request runs on the IO scheduler and is delivered on the main thread
 * through HistoryListCallback or SignedListCallback, which carry the refresh flag back to the
 * handlers. Each handler tells the view the request has finished, then passes the list together
 * with that flag.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.entity.Attendance;
import com.pellevik.activity.model.rxentity.XAttendanceData;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.network.RequestParams;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AttendanceListPresenter extends BasePresenter<AttendanceListPresenter.AttendanceListView> {

    /**
     * The last page requested, shared by both loaders. It is 0 before any load, so the first
     * non-refresh load asks for page 1.
     */
    private int pageIndex = 0;

    public interface AttendanceListView extends CompleteCallback {
        void showAttendances(List<Attendance> attendances, boolean refresh);
    }

    public AttendanceListPresenter(Context context, AttendanceListView view) {
        super(context, view);
    }

    /**
     * Reached through handleHistoryResultStatic. onRequestFinished runs before the list is shown,
     * even when the list is empty or null.
     */
    private void handleHistoryResult(boolean isRefresh, XAttendanceData response) {
        view.onRequestFinished();
        List<Attendance> attendances = response.signedlist;
        view.showAttendances(attendances, isRefresh);
    }

    /**
     * Package-level bridge that lets HistoryListCallback reach the private handler.
     */
    static void handleHistoryResultStatic(AttendanceListPresenter presenter, boolean isRefresh, XAttendanceData response) {
        presenter.handleHistoryResult(isRefresh, response);
    }

    /**
     * Reached from SignedListCallback; it takes the same steps as the history handler.
     */
    final void handleSignedResult(boolean isRefresh, XAttendanceData response) {
        view.onRequestFinished();
        List<Attendance> attendances = response.signedlist;
        view.showAttendances(attendances, isRefresh);
    }

    @Override
    public void cancel() {
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }

    public void loadHistory(String name, String start, String end, boolean isRefresh, boolean showProgress) {
        // The counter is incremented and then reset, so a refresh always requests page 1 and any
        // other call requests the next page; for example, after a refresh to 1 the next call asks
        // for page 2.
        pageIndex++;
        if (isRefresh) {
            pageIndex = 1;
        }
        String userId = userManager.getUserId();
        RequestParams params = new RequestParams("gethistorylist");
        params.addParam("userid", userId);
        // 搜索的关键字
        params.addParam("searchkey", name);
        // 搜索的时间
        params.addParam("startdate", start);
        params.addParam("enddate", end);
        params.addIntParam("startpage", pageIndex);
        params.addParam("pagecount", "20");
        // The view also goes to HttpSubscriber as its CompleteCallback, and the refresh flag
        // travels inside the callback object, not in the request.
        subscription = apiService.getAttendanceData(params.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, showProgress,
                        HistoryListCallback.create(this, isRefresh), view));
    }

    public void loadSignedList(boolean isRefresh, boolean showProgress) {
        // This loader shares pageIndex with loadHistory, so switching between the two lists
        // without a refresh continues the other list's count.
        pageIndex++;
        if (isRefresh) {
            pageIndex = 1;
        }
        String userId = userManager.getUserId();
        RequestParams params = new RequestParams("getsignedlist");
        params.addParam("userid", userId);
        params.addIntParam("startpage", pageIndex);
        params.addParam("pagecount", "20");
        subscription = apiService.getAttendanceData(params.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, showProgress,
                        SignedListCallback.create(this, isRefresh), view));
    }
}
