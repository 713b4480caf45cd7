/*
 * Loads the current user's albums of one type page by page and deletes whole albums, reporting to
 * the activity passed in as context. Each request is a signed parameter map run on an IO thread,
 * with the result delivered on the main thread. There, AlbumsLoadAction and AlbumDeleteAction call
 * back into onAlbumsLoaded and onDeleteResult. lastCount holds the size of the most recent page
 * and gates requests for later pages, while the caller advances pageNumber.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.databinding.ObservableInt;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Album;
import com.pellevik.activity.model.rxentity.XAlbums;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 相册列表
 */

public class AlbumListPresenter extends BaseAddressPresenter {
    private AlbumListPresenter.AlbumListView view;

    public ObservableInt pageNumber = new ObservableInt(1);

    private int pageSize = 20;

    /**
     * -1 until a page arrives, so the first loadAlbums call is never refused.
     */
    private int lastCount = -1;
    private int albumType;

    public AlbumListPresenter(Context context, int albumType) {
        super(context);
        this.albumType = albumType;
        // The context must implement AlbumListView; otherwise the cast throws ClassCastException.
        this.view = (AlbumListView) context;
    }

    /**
     * A 200 code shows a fixed success text; any other code passes the server's message to
     * onError.
     */
    void onDeleteResult(HttpData httpData) {
        if (httpData.code == 200) {
            view.onMessage("删除相册成功");
        } else {
            view.onError(httpData.message);
        }
    }

    void onAlbumsLoaded(XAlbums xAlbums) {
        lastCount = xAlbums.albumlist.size();
        view.onAlbumList(xAlbums.albumlist);
    }

    public void loadAlbums(CompleteCallback callback) {
        // With pageSize 20, a previous page of 7 items on pageNumber 2 stops here without a
        // request, as does a previous page of 0. A previous page of exactly 20 still sends one. This
        // class does not advance pageNumber.
        if (lastCount >= 0 && lastCount < pageSize && pageNumber.get() > 1) {
            view.onError("没有更多了");
            return;
        }
        // Page 1 is exempt from the check above, so refreshing from the first page always sends a
        // request.
        Map<String, String> params = new HashMap<String, String>();
        params.put("acttype", "getalbumlist");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        // Besides the user, the class id from the session scopes the list, and albumType is sent
        // as type.
        params.put("classid", session.getClassId());
        params.put("type", String.valueOf(albumType));
        params.put("startpage", String.valueOf(pageNumber.get()));
        params.put("pagecount", String.valueOf(pageSize));

        this.api.getAlbums(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, true, AlbumsLoadAction.of(this), callback));
    }

    public void deleteAlbum(String albumId) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "deletealbum");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("albumid", albumId);
        // The deletion leaves the loaded list and pageNumber unchanged; the view decides what to
        // refresh after onMessage.
        this.api.getHttpData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, AlbumDeleteAction.of(this)));
    }


    public interface AlbumListView {
        void onAlbumList(List<Album> albums);

        void onMessage(String message);

        void onError(String message);
    }
}
