/*
 * Passes radio group check changes to FileManagerActivity.onTypeChanged with the group and the
 * checked button id as received. It keeps nothing but the activity reference from create.
 */
package com.pellevik.activity.view.activity.message;

import android.widget.RadioGroup;

final class FileManagerCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final FileManagerActivity activity;

    private FileManagerCheckedListener(FileManagerActivity fileManagerActivity) {
        this.activity = fileManagerActivity;
    }

    public static RadioGroup.OnCheckedChangeListener create(FileManagerActivity fileManagerActivity) {
        return new FileManagerCheckedListener(fileManagerActivity);
    }

    @java.lang.Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        activity.onTypeChanged(radioGroup, i);
    }
}
