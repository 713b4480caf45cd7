/*
 * Routes the mental teacher list response to MentalTeacherPresenter.onTeachers after casting it to
 * XMentalTeachers. onTeachers then calls showTeachers for code 200 and showError for any other
 * code.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XMentalTeachers;
import com.pellevik.activity.network.ResultCallback;

final class MentalTeacherListCallback implements ResultCallback {

    private final MentalTeacherPresenter presenter;

    private MentalTeacherListCallback(MentalTeacherPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(MentalTeacherPresenter presenter) {
        return new MentalTeacherListCallback(presenter);
    }

    @Override
    public void onResult(Object obj) {
        presenter.onTeachers((XMentalTeachers) obj);
    }
}
