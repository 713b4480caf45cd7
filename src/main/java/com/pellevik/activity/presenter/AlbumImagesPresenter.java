/*
 * Loads one album's images page by page and deletes single images, using the activity passed in as
 * both context and view. Each request is built as a signed parameter map, run on an IO thread and
 * delivered on the main thread through an HttpSubscriber. The subscriber's action object calls
 * back into onImagesLoaded or onDeleteResult. lastCount is set by each loaded page and decides
 * whether the next page is worth requesting, while the caller moves pageNumber. Both loads and
 * deletes join one CompositeSubscription, which release() cancels.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.databinding.ObservableInt;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.AlbumImage;
import com.pellevik.activity.model.rxentity.XAlbumImages;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 相册相片列表
 */

public class AlbumImagesPresenter extends BaseAddressPresenter {
    private AlbumImagesPresenter.AlbumImagesView view;

    public ObservableInt pageNumber = new ObservableInt(1);
    private String albumId;

    private int pageSize = 20;

    /**
     * -1 means no page has arrived yet, so the end-of-list check never blocks the first load.
     */
    private int lastCount = -1;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    public AlbumImagesPresenter(Context context, String albumId) {
        super(context);
        this.albumId = albumId;
        // The context must implement AlbumImagesView, or construction fails with
        // ClassCastException.
        this.view = (AlbumImagesView) context;
    }

    void onDeleteResult(HttpData httpData) {
        if (httpData.code == 200) {
            view.onSuccessMessage("删除成功");
        } else {
            view.onUploadError(httpData.message);
        }
    }

    void onImagesLoaded(XAlbumImages xAlbumImages) {
        // This is stored before the view sees the list, so a load triggered from inside
        // onImageList already uses this page's size.
        lastCount = xAlbumImages.images.size();
        view.onImageList(xAlbumImages.images);
    }

    public void loadImages(CompleteCallback callback) {
        // With pageSize 20, a previous page of 7 images on pageNumber 2 stops here without a
        // request, as does a previous page of 0. A previous page of exactly 20 still sends one. This
        // class does not advance pageNumber.
        if (lastCount >= 0 && lastCount < pageSize && pageNumber.get() > 1) {
            view.onUploadError("没有更多了");
            return;
        }
        // Page 1 skips the check above, so reloading from the start always sends a request, even
        // after a short last page.
        Map<String, String> params = new HashMap<String, String>();
        params.put("acttype", "getalbumcontlist");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("albumid", this.albumId);
        params.put("startpage", String.valueOf(pageNumber.get()));
        params.put("pagecount", String.valueOf(pageSize));

        // Added to subscriptions so that release() can cancel a page request still in flight.
        subscriptions.add(this.api.getAlbumImages(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, true, AlbumImagesLoadAction.of(this), callback)));
    }

    public void deleteImage(String contId) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "deletealbumcont");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("contid", contId);
        subscriptions.add(this.api.getHttpData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, AlbumImageDeleteAction.of(this))));
    }

    @Override
    public void release() {
        // After unsubscribe, a CompositeSubscription cancels anything added later at once, so
        // loads or deletes started after release() never deliver.
        subscriptions.unsubscribe();
        super.release();
    }

    public interface AlbumImagesView {
        void onImageList(List<AlbumImage> messages);

        void onUploadError(String errorMessage);

        void onSuccessMessage(String message);
    }
}
