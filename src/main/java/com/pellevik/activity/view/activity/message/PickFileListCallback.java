/*
 * Receives FileSearchPresenter search results and passes the list straight to
 * PickFileActivity.showFiles for the activity captured at create.
 */
package com.pellevik.activity.view.activity.message;

import com.pellevik.activity.presenter.FileSearchPresenter;

import java.util.List;

final class PickFileListCallback implements FileSearchPresenter.SearchResultListener {
    private final PickFileActivity activity;

    private PickFileListCallback(PickFileActivity activity) {
        this.activity = activity;
    }

    public static FileSearchPresenter.SearchResultListener create(PickFileActivity activity) {
        return new PickFileListCallback(activity);
    }

    @Override
    public void onFilesFound(List list) {
        // The raw List is forwarded as is, whether it is null, empty or filled.
        PickFileActivity.showFiles(activity, list);
    }
}
