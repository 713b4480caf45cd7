/*
 * Bridges the untyped ResultCallback to MentalTeacherPresenter2: onResult casts the delivered
 * object to XMentalTeachers and hands it to onTeachersLoaded, where the status code decides
 * between the list and a failure.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XMentalTeachers;
import com.pellevik.activity.network.ResultCallback;

final class MentalTeachersHandler implements ResultCallback {

    private final MentalTeacherPresenter2 presenter;

    private MentalTeachersHandler(MentalTeacherPresenter2 presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(MentalTeacherPresenter2 presenter) {
        return new MentalTeachersHandler(presenter);
    }

    @Override
    public void onResult(Object data) {
        presenter.onTeachersLoaded((XMentalTeachers) data);
    }
}
