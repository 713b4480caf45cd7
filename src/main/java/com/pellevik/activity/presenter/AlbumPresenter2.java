/*
 * Saves an album image record for the signed-in user and reports the server message as a toast.
 * saveAlbum sends a signed map on an IO thread, and the reply comes back on the main thread
 * through AlbumCallback to showMessage. uploadImage hands file work to a FileDownloadHelper.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.widget.Toast;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.network.download.DialogProgressListener;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能: 相册
 */
public class AlbumPresenter2 extends BaseAddressPresenter {
    public AlbumPresenter2(Context context) {
        super(context);
    }

    /**
     * Package-private so AlbumCallback can reach it; it runs on the main thread because the
     * subscription observes there, and Toast needs that thread.
     */
    void showMessage(HttpData result) {
        Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show();
    }

    public void saveAlbum(String albumId, String imagePath) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "savemyalbum");
        // Signing runs while the map holds only acttype; userid, albumid and imagepath are added
        // after it.
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("albumid", albumId);
        params.put("imagepath", imagePath);
        api.getHttpData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(
                        context,
                        AlbumCallback.create(this)
                ));
    }

    public void uploadImage(String fileName, String fileType, Subscriber subscriber, DialogProgressListener progressListener) {
        // A new helper is built on each call with the caller's progress listener, and the caller's
        // subscriber is passed straight through.
        FileDownloadHelper helper = new FileDownloadHelper(context, progressListener);
        helper.download(fileName, fileType, subscriber);
    }

}
