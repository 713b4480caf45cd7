/*
 * Creates an album on the server for the current user and class, then hands the new album's id to
 * the hosting context. The constructor fixes the album type and requires the context to implement
 * AlbumCreatedListener. addAlbum builds the request map and sends it on the io scheduler, and
 * onAlbumAdded receives the response on the main thread.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.rxentity.XAlbum;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

public class AddAlbumPresenter extends BaseAddressPresenter {

    private int type;
    private AlbumCreatedListener callback;

    public AddAlbumPresenter(Context context,int type) {
        super(context);
        // -1 means no type was given; fall back to type 1
        if (type==-1){
            this.type = 1;
        }else {
            this.type = type;
        }
        // The cast throws ClassCastException at construction if the context does not implement
        // AlbumCreatedListener.
        callback = (AlbumCreatedListener) context;
    }

    private void onAlbumAdded(XAlbum album){
        callback.onAlbumCreated(album.result.getId());
    }

    public void addAlbum(String title, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "addalbum");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("classid", session.getClassId());
        // The type is sent as text, so a constructor argument of -1 goes out as "1" and 3 goes out
        // as "3".
        params.put("type", String.valueOf(type));
        params.put("title", title);
        params.put("content", content);
        api.getAlbum(params)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, this::onAlbumAdded));
    }


    public interface AlbumCreatedListener{
        void onAlbumCreated(String albumId);
    }
}
