/*
 * Reads the device's external audio library through the MediaStore content provider and hands the
 * result to the hosting activity. The constructor requires the context to implement AudioListView.
 * loadAudio queries on the IO scheduler, turns any error into an empty list and delivers the
 * result on the main thread through AudioListCallback. release unsubscribes and drops the context,
 * after which a query returns an empty list.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Media;

import com.pellevik.activity.model.entity.AudioEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AudioListPresenter {

    private Context context;
    private AudioListView listener;
    private Subscription subscription;

    /**
     * Throws a RuntimeException when the context does not implement AudioListView, so the
     * presenter can be created only from such a host.
     */
    public AudioListPresenter(Context activity) {
        this.context = activity;
        if (!(activity instanceof AudioListView)) {
            throw new RuntimeException("Activity must implements OnFoundListener");
        }
        this.listener = (AudioListView) activity;
    }

    final void deliverList(List<AudioEntity> data) {
        listener.onAudioLoaded(data);
    }

    /**
     * Rows are sorted by title key, and each row becomes one AudioEntity with its id, title, file
     * path, duration and size.
     */
    private List<AudioEntity> queryAudioFiles() {
        List<AudioEntity> audios = new ArrayList<>();
        Context ctx = context;
        // The context is null after release, so a query that starts later yields an empty list
        // instead of failing.
        if (ctx == null) {
            return audios;
        }
        Cursor cursor = ctx.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, null, null, MediaStore.Audio.AudioColumns.TITLE_KEY);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // getColumnIndexOrThrow throws an IllegalArgumentException if a column is
                    // absent.
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(Media._ID));
                    String title = cursor.getString(cursor.getColumnIndexOrThrow(Media.TITLE));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(Media.DATA));
                    int duration = cursor.getInt(cursor.getColumnIndexOrThrow(Media.DURATION));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(Media.SIZE));
                    AudioEntity audioEntity = new AudioEntity();
                    audioEntity.ID = id;
                    audioEntity.title = title;
                    audioEntity.filePath = path;
                    audioEntity.duration = duration;
                    audioEntity.size = size;
                    audios.add(audioEntity);
                } while (cursor.moveToNext());
            }
        }

        // A null cursor leaves the list empty.
        if (cursor != null) {
            cursor.close();
        }
        return audios;
    }

    public void loadAudio() {
        // The source emits a single list with onNext and never calls onCompleted.
        subscription = Observable.create(new Observable.OnSubscribe<List<AudioEntity>>() {
            @Override
            public void call(Subscriber<? super List<AudioEntity>> subscriber) {
                subscriber.onNext(queryAudioFiles());
            }
        }).onErrorReturn(new Func1<Throwable, List<AudioEntity>>() {
            @Override
            public List<AudioEntity> call(Throwable throwable) {
                // Any error in the query is replaced by an empty list, so the listener still
                // receives onAudioLoaded.
                return new ArrayList<>();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AudioListCallback.create(this));
    }

    /**
     * Unsubscribing stops delivery of a pending result. Clearing context makes later queries
     * return empty, but listener keeps its reference.
     */
    public void release() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        this.context = null;
    }

    public interface AudioListView {
        void onAudioLoaded(List<AudioEntity> audioEntities);
    }
}
