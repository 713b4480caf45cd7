/*
 * Keeps the refresh flag of one signed-list request. When the result arrives, it casts the result
 * to XAttendanceData and passes both to AttendanceListPresenter.handleSignedResult.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XAttendanceData;
import com.pellevik.activity.network.ResultCallback;

final class SignedListCallback implements ResultCallback {

    private final AttendanceListPresenter presenter;
    /**
     * Stored per request, so each result is reported with the flag of the request that produced
     * it.
     */
    private final boolean isRefresh;

    private SignedListCallback(AttendanceListPresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    public static ResultCallback create(AttendanceListPresenter presenter, boolean isRefresh) {
        return new SignedListCallback(presenter, isRefresh);
    }

    @Override
    public void onResult(Object result) {
        presenter.handleSignedResult(isRefresh, (XAttendanceData) result);
    }
}
