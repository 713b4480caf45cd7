/*
 * Click handler that forwards a view click to the dialog's cancel handler, which dismisses the
 * dialog without sending anything.
 */
package com.pellevik.activity.presenter;

import android.view.View;

final class DismissClickListener implements View.OnClickListener{

    private final PerfectInfoDialog perfectDialog;

    private DismissClickListener(PerfectInfoDialog perfectDialog) {
        this.perfectDialog = perfectDialog;
    }

    public static View.OnClickListener create(PerfectInfoDialog perfectDialog){
        return new DismissClickListener(perfectDialog);
    }

    @Override
    public void onClick(View v) {
        perfectDialog.onCancelClick(v);
    }
}
