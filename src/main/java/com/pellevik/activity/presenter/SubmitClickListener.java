/*
 * Click handler that forwards a view click to the dialog's submit path, which validates the form
 * before sending.
 */
package com.pellevik.activity.presenter;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener{

    private final PerfectInfoDialog perfectDialog;

    private SubmitClickListener(PerfectInfoDialog perfectDialog) {
        this.perfectDialog = perfectDialog;
    }

    public static View.OnClickListener create(PerfectInfoDialog perfectDialog){
        return new SubmitClickListener(perfectDialog);
    }

    @Override
    public void onClick(View v) {
        perfectDialog.onSubmitClick(v);
    }
}
