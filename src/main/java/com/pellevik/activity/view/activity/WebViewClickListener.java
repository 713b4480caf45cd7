/*
 * View click listener tied to one WebActivity at creation; each click passes the clicked view on
 * to that activity's onBackClick.
 */
package com.pellevik.activity.view.activity;

import android.view.View;

final class WebViewClickListener implements View.OnClickListener {

    private final WebActivity activity;

    private WebViewClickListener(WebActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(WebActivity activity) {
        return new WebViewClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}
