/*
 * Deletes or edits an existing album and reports the server's reply through the callback inherited
 * from the base presenter. Each public method builds a signed parameter map and runs the request
 * on the io scheduler. The HttpData reply reaches a handler on the Android main thread, which
 * forwards it together with its message.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

public class AlbumPresenter extends BaseAddressPresenter<HttpData> {

    public AlbumPresenter(Context context) {
        super(context);
    }

    private void showDeleteResult(HttpData result){
        // The inherited callback may be unset, and in that case the result is dropped without
        // notice.
        if (callback!=null)
            callback.onResult(result,result.message);
    }

    final void showUpdateResult(HttpData result){
        if (callback!=null)
            callback.onResult(result,result.message);
    }

    public void deleteAlbum(String albumId) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "deletealbum");
        // When sign is called, the map holds only acttype; the user and album fields are added
        // afterwards.
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("albumid", albumId);
        api.getHttpData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, this::showDeleteResult));
    }

    public void updateAlbum(String albumId, String title, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "updatealbum");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("albumid", albumId);
        // TextUtils.isEmpty is true for both null and "", so such a title is not put in the map at
        // all. The same rule applies to content below, and a call with both empty sends only
        // acttype, userid, albumid and whatever sign adds.
        if (!TextUtils.isEmpty(title))
            params.put("title", title);
        if (!TextUtils.isEmpty(content))
            params.put("content", content);
        api.getHttpData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, this::showUpdateResult));
    }
}
