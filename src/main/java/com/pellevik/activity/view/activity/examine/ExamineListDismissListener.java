/*
 * When the PopStateSelector is dismissed, calls uncheckState on the ExamineListActivity bound at
 * creation.
 */
package com.pellevik.activity.view.activity.examine;

import com.pellevik.activity.view.widget.PopStateSelector;

final class ExamineListDismissListener implements PopStateSelector.OnDismissListener {

    private final ExamineListActivity activity;

    private ExamineListDismissListener(ExamineListActivity activity) {
        this.activity = activity;
    }

    public static PopStateSelector.OnDismissListener create(ExamineListActivity activity) {
        return new ExamineListDismissListener(activity);
    }

    @Override
    public void onDismiss() {
        // This differs from ExamineListSelectorDismissListener, which reacts to the PopSelector
        // and calls uncheckType instead.
        activity.uncheckState();
    }
}
