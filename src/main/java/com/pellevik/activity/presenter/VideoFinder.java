/*
 * Scans the device's external video collection and delivers the results to the hosting activity
 * through OnFoundListener. find() runs queryVideos on an IO thread and turns any error into an
 * empty list. It then hands the list to VideoFoundAction on the main thread, which calls
 * notifyFound. The context and subscription fields are shared with release(), which cancels the
 * scan and drops the context.
 */
package com.pellevik.activity.presenter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.pellevik.activity.model.entity.VideoEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 设备视频扫描
 */

public class VideoFinder {
    private Context context;
    private Subscription subscription;
    private OnFoundListener listener;

    public VideoFinder(Context context) {
        this.context = context;
        if (this.context instanceof OnFoundListener) {
            listener = (OnFoundListener) this.context;
        } else {
            // The context must implement OnFoundListener; otherwise construction fails before any
            // query can run.
            throw new RuntimeException("Activity must implements OnFoundListener");
        }
    }

    /**
     * Called by VideoFoundAction on the main thread, so the listener can touch views directly.
     */
    final void notifyFound(List<VideoEntity> videos) {
        listener.onVideosFound(videos);
    }

    private List<VideoEntity> queryVideos() {
        List<VideoEntity> videos = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        // A null projection returns all columns, and the rows come sorted by display name.
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.Media.DISPLAY_NAME);
        // A null cursor or an empty result yields an empty list rather than null.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent;
                // inside find(), that error becomes an empty list.
                int videoId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));

                VideoEntity video = new VideoEntity();
                video.ID = videoId;
                video.title = title;
                video.filePath = filePath;
                video.duration = duration;
                video.size = size;
                videos.add(video);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return videos;
    }

    /**
     * Emits one list and no completion signal, or an empty list and completion if the query
     * fails. The result reaches the listener through
     * VideoFoundAction.
     */
    public void find() {
        // Each call overwrites subscription, so release() cancels only the latest scan.
        subscription = Observable
                .create(new Observable.OnSubscribe<List<VideoEntity>>() {
                    @Override
                    public void call(Subscriber<? super List<VideoEntity>> subscriber) {
                        subscriber.onNext(queryVideos());
                    }
                })
                .onErrorReturn(new Func1<Throwable, List<VideoEntity>>() {
                    @Override
                    public List<VideoEntity> call(Throwable throwable) {
                        // Any failure, including a query exception, ends the stream with an empty
                        // list, so the listener still gets one call.
                        return new ArrayList<>();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VideoFoundAction.of(this));
    }

    /**
     * Call find() only before this, because queryVideos() reads context. A find() still running
     * is cancelled.
     */
    public void release() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Clearing the field means this object no longer holds the activity after release.
        context = null;
    }

    public interface OnFoundListener {
        void onVideosFound(List<VideoEntity> videos);
    }
}
