/*
 * Ends the FileListFragment refresh indicator once a network request reports completion.
 * CompleteCallback carries no result, so stopRefresh runs the same way after every finished
 * request.
 */
package com.pellevik.activity.view.fragment;

import com.pellevik.activity.network.CompleteCallback;

/**
 * Implements the complete call back.
 */
final class FileListRefreshListener implements CompleteCallback {
    private final FileListFragment fragment;

    private FileListRefreshListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Creates the complete callback.
     */
    public static CompleteCallback create(FileListFragment fragment) {
        return new FileListRefreshListener(fragment);
    }

    @Override
    public void onRequestFinished() {
        fragment.stopRefresh();
    }
}
