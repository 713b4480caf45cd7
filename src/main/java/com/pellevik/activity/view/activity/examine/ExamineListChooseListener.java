/*
 * Routes a PopSelector choice to the static ExamineListActivity.applyTypeFilter, pairing the
 * chosen Choose with the activity captured when create was called.
 */
package com.pellevik.activity.view.activity.examine;

import com.pellevik.activity.model.entity.Choose;
import com.pellevik.activity.view.widget.PopSelector;

final class ExamineListChooseListener implements PopSelector.OnSelectListener {

    private final ExamineListActivity activity;

    private ExamineListChooseListener(ExamineListActivity activity) {
        this.activity = activity;
    }

    public static PopSelector.OnSelectListener create(ExamineListActivity activity) {
        return new ExamineListChooseListener(activity);
    }

    @Override
    public void select(Choose choose) {
        // The Choose is handed over unchanged; any filtering is done inside applyTypeFilter.
        ExamineListActivity.applyTypeFilter(activity, choose);
    }
}
