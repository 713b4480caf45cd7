/*
 * RxJava Action1 that, for each emitted value, casts it to a File array. It then calls
 * FileManagerActivity.uploadFiles with that array and the map captured at creation. An emission of
 * any other type fails at the cast.
 */
package com.pellevik.activity.view.activity.message;

import java.io.File;
import java.util.Map;

import rx.functions.Action1;

final class FileManagerFilesAction implements Action1 {
    private final FileManagerActivity activity;
    private final Map fileMap;

    private FileManagerFilesAction(FileManagerActivity fileManagerActivity, Map map) {
        this.activity = fileManagerActivity;
        this.fileMap = map;
    }

    public static Action1 create(FileManagerActivity fileManagerActivity, Map map) {
        return new FileManagerFilesAction(fileManagerActivity, map);
    }

    @java.lang.Override
    public void call(Object obj) {
        activity.uploadFiles(fileMap, (File[]) obj);
    }
}
