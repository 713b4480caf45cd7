/*
 * When the PopSelector is dismissed, calls uncheckType on the bound ExamineListActivity.
 */
package com.pellevik.activity.view.activity.examine;

import com.pellevik.activity.view.widget.PopSelector;

final class ExamineListSelectorDismissListener implements PopSelector.OnDismissListener {

    private final ExamineListActivity activity;

    private ExamineListSelectorDismissListener(ExamineListActivity activity) {
        this.activity = activity;
    }

    public static PopSelector.OnDismissListener create(ExamineListActivity activity) {
        return new ExamineListSelectorDismissListener(activity);
    }

    @Override
    public void onDismiss() {
        // The PopStateSelector counterpart is ExamineListDismissListener, which calls uncheckState
        // instead.
        activity.uncheckType();
    }
}
