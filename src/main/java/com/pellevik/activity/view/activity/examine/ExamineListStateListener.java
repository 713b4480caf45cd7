/*
 * Routes a PopStateSelector selection to the static ExamineListActivity.applyStateFilter,
 * supplying the activity given to create along with the selected State.
 */
package com.pellevik.activity.view.activity.examine;

import com.pellevik.activity.model.entity.State;
import com.pellevik.activity.view.widget.PopStateSelector;

final class ExamineListStateListener implements PopStateSelector.OnSelectListener {

    private final ExamineListActivity activity;

    private ExamineListStateListener(ExamineListActivity activity) {
        this.activity = activity;
    }

    public static PopStateSelector.OnSelectListener create(ExamineListActivity activity) {
        return new ExamineListStateListener(activity);
    }

    @Override
    public void select(State state) {
        // The State is passed on unchanged; how the list is filtered is decided inside
        // applyStateFilter.
        ExamineListActivity.applyStateFilter(activity, state);
    }
}
