/*
 * Routes a class-list response to ClassHomePresenter: onResult casts the untyped result to
 * XClassEntities and passes it to onClassEntities, which forwards it only when a listener has been
 * set.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XClassEntities;
import com.pellevik.activity.network.ResultCallback;

final class ClassEntitiesCallback implements ResultCallback {

    private final ClassHomePresenter presenter;

    private ClassEntitiesCallback(ClassHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(ClassHomePresenter presenter) {
        return new ClassEntitiesCallback(presenter);
    }

    @Override
    public void onResult(Object obj) {
        presenter.onClassEntities((XClassEntities) obj);
    }
}
