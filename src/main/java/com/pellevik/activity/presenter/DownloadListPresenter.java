/*
 * Loads the list of downloaders for one file in a group and passes the whole XDownloaders reply,
 * with its message, to the inherited callback. loadDownloads signs the request and runs it on the
 * io scheduler. showDownloaders handles the reply on the main thread and drops it when no callback
 * is set.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.rxentity.XDownloaders;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

public class DownloadListPresenter extends BaseAddressPresenter<XDownloaders> {

    public DownloadListPresenter(Context context) {
        super(context);
    }

    private void showDownloaders(XDownloaders result){
        if (callback!=null)
            callback.onResult(result,result.message);
    }

    public void loadDownloads(String groupId, String fileId){
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "getdownloadlist");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("groupid", groupId);
        params.put("fileid", fileId);
        api.getDownloaders(params)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context,this::showDownloaders));
    }
}
