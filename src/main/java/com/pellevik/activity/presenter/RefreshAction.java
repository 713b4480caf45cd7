/*
 * Adapts SwipeRefreshLayout's refresh gesture to WebPresenter.onRefresh, which reloads the current
 * page. The spinner is stopped later by the presenter's onPageFinished handler.
 */
package com.pellevik.activity.presenter;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshAction implements SwipeRefreshLayout.OnRefreshListener {
    private final WebPresenter presenter;

    private RefreshAction(WebPresenter presenter) {
        this.presenter = presenter;
    }

    public static SwipeRefreshLayout.OnRefreshListener of(WebPresenter presenter) {
        return new RefreshAction(presenter);
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

}
