/*
 * Carries the refresh flag of one history request so the result can be routed back to
 * AttendanceListPresenter with it. The untyped result is cast to XAttendanceData and passed
 * through handleHistoryResultStatic.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XAttendanceData;
import com.pellevik.activity.network.ResultCallback;

final class HistoryListCallback implements ResultCallback {

    private final AttendanceListPresenter presenter;
    /**
     * Fixed at creation, so each result is reported with the flag of the request that produced it,
     * even when loads overlap.
     */
    private final boolean isRefresh;

    private HistoryListCallback(AttendanceListPresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    public static ResultCallback create(AttendanceListPresenter presenter, boolean isRefresh) {
        return new HistoryListCallback(presenter, isRefresh);
    }

    @Override
    public void onResult(Object result) {
        AttendanceListPresenter.handleHistoryResultStatic(presenter, isRefresh, (XAttendanceData) result);
    }
}
