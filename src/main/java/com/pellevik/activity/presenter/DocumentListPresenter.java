/*
 * Loads a file list page by page for one content id and type, appending each page to the adapter.
 * loadPage asks for the current page unless the last page came back short. DocumentsResultCallback
 * routes the reply to onDocumentsLoaded on the main thread, which fills the adapter and advances
 * page. The page counter and the size of the last non-empty page together decide when to stop.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.databinding.ObservableInt;
import android.widget.Toast;

import com.pellevik.activity.model.rxentity.XDocuments;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.adapter.DocumentAdapter;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功    能:文件列表
 */

public class DocumentListPresenter extends BaseAddressPresenter {

    private PageMessageListener listener;

    public ObservableInt page = new ObservableInt(1);
    // 页面大小
    private int pageSize = 20;

    /**
     * -1 means no non-empty page has been loaded yet; otherwise it holds that page's size.
     */
    private int lastLoadedCount = -1;

    private DocumentAdapter adapter;

    private String contentId;

    private int type;

    public DocumentListPresenter(Context context, DocumentAdapter adapter, int type, String topicId) {
        super(context);
        this.adapter = adapter;
        this.contentId = topicId;
        this.type = type;
    }


    /**
     * 获取文件列表成功
     * @param result
     */

    void onDocumentsLoaded(XDocuments result) {
        //文件列表
        if (result.filelist.size() == 0) {
            // An empty page leaves page and lastLoadedCount unchanged, so the next call asks for
            // the same page again.
            Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
        } else {
            // 文件列表大小
            lastLoadedCount = result.filelist.size();
            // Only the first page passes true to addDocuments; every later page passes false.
            if (page.get() == 1) {
                adapter.addDocuments(result.filelist, true);
            } else {
                adapter.addDocuments(result.filelist, false);
            }
            adapter.notifyDataSetChanged();
            page.set(page.get() + 1);
        }
    }

    public void setListener(PageMessageListener listener) {
        this.listener = listener;
    }


    /**
     * 获取文件列表
     * @param completeCallback
     */

    public void loadPage(final CompleteCallback completeCallback) {
        // Example: pages of 20 then 7 leave page at 3 and lastLoadedCount at 7, so this call
        // stops; setting page back to 1 skips the check and reloads from the start.
        if (lastLoadedCount != -1 //取过数据
                && lastLoadedCount < pageSize //有数据，但不足一页
                && page.get() != 1) {    // 不是第一页
            if (listener != null) {
                listener.onMessage("没有更多了");
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "getfilelist");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("type", "" + type);
        params.put("contentid", contentId);
        params.put("startpage", "" + page.get());
        params.put("pagecount", "" + pageSize);

        api.getDocuments(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, true, DocumentsResultCallback.create(this), completeCallback));
    }


    public interface PageMessageListener {
        void onMessage(String message);
    }
}
