/*
 * Routes list-row taps to SelectExaminerActivity.onExaminerSelected, carrying the same examiner
 * list the adapter was built from so the tapped position indexes it directly.
 */
package com.pellevik.activity.view.activity.examine;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class SelectExaminerItemClickListener implements AdapterView.OnItemClickListener {
    private final SelectExaminerActivity activity;
    private final List examiners;

    private SelectExaminerItemClickListener(SelectExaminerActivity activity, List examiners) {
        this.activity = activity;
        this.examiners = examiners;
    }

    /**
     * Makes a new listener on each call; showExaminers creates one for every list it displays.
     */
    public static AdapterView.OnItemClickListener create(SelectExaminerActivity activity, List examiners) {
        return new SelectExaminerItemClickListener(activity, examiners);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.onExaminerSelected(examiners, parent, view, position, id);
    }
}
