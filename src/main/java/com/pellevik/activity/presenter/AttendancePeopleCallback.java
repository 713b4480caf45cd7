/*
 * Casts an untyped network result to XAttendancePeople and hands it to
 * AttendancePeoplePresenter.showPeople, which marks the request finished on the view and shows the
 * user list.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XAttendancePeople;
import com.pellevik.activity.network.ResultCallback;

final class AttendancePeopleCallback implements ResultCallback {

    private final AttendancePeoplePresenter presenter;

    private AttendancePeopleCallback(AttendancePeoplePresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(AttendancePeoplePresenter presenter) {
        return new AttendancePeopleCallback(presenter);
    }

    @Override
    public void onResult(Object result) {
        // A result of any other type throws a ClassCastException here.
        presenter.showPeople((XAttendancePeople) result);
    }
}
