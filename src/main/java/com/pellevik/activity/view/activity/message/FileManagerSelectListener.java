/*
 * Relays a SelectWindow selection to FileManagerActivity.showFragment, passing the integer the
 * window reports unchanged. It is built only through create and holds just the activity reference.
 */
package com.pellevik.activity.view.activity.message;

import com.pellevik.activity.view.widget.SelectWindow;

final class FileManagerSelectListener implements SelectWindow.OnSelectListener {
    private final FileManagerActivity activity;

    private FileManagerSelectListener(FileManagerActivity activity) {
        this.activity = activity;
    }

    public static SelectWindow.OnSelectListener create(FileManagerActivity activity) {
        return new FileManagerSelectListener(activity);
    }

    @java.lang.Override
    public void onListener(int i) {
        activity.showFragment(i);
    }
}
