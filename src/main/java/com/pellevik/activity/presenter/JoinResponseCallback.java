/*
 * Adapter that casts a network result to HttpData and hands it to the dialog, which reports the
 * server message to its listener.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ResultCallback;

final class JoinResponseCallback implements ResultCallback{

    private final PerfectInfoDialog perfectDialog;

    private JoinResponseCallback(PerfectInfoDialog perfectDialog) {
        this.perfectDialog = perfectDialog;
    }

    public static ResultCallback create(PerfectInfoDialog perfectDialog){
        return new JoinResponseCallback(perfectDialog);
    }

    @Override
    public void onResult(Object data) {
        perfectDialog.handleResult((HttpData) data);
    }
}
