/*
 * Adapts the untyped ResultCallback to SchoolGroupPresenter: create wraps the presenter, and each
 * result is cast to XSchoolGroups before onGroupsLoaded receives it, so any other result type
 * throws ClassCastException.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.rxentity.XSchoolGroups;
import com.pellevik.activity.network.ResultCallback;

final class GroupsCallback implements ResultCallback {
    private final SchoolGroupPresenter presenter;

    private GroupsCallback(SchoolGroupPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultCallback create(SchoolGroupPresenter presenter) {
        return new GroupsCallback(presenter);
    }

    @Override
    public void onResult(Object result) {
        presenter.onGroupsLoaded((XSchoolGroups) result);
    }
}
