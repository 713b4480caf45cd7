/*
 * Passes each message string that DocumentListPresenter reports for a page to
 * FileListFragment.showError, so the fragment that created this callback shows it as an error.
 */
package com.pellevik.activity.view.fragment;

import com.pellevik.activity.presenter.DocumentListPresenter;

/**
 * Implements the message listener.
 */
final class FileListCallback implements DocumentListPresenter.PageMessageListener {
    private final FileListFragment fragment;

    private FileListCallback(FileListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Creates the page message listener.
     */
    public static DocumentListPresenter.PageMessageListener create(FileListFragment fragment) {
        return new FileListCallback(fragment);
    }

    @Override
    public void onMessage(String s) {
        fragment.showError(s);
    }
}
