/*
 * Pages through a notice's content list with a fixed page size of 20 and deletes notices,
 * reporting to the context through NoticePageView. loadNotices and deleteNotice send signed
 * requests on an io thread and deliver results on the main thread. NoticePageCallback and
 * NoticePageDeleteCallback route the responses to handleNotices and handleResult. lastCount
 * records the size of the latest page and decides when loadNotices stops. The shown code never
 * advances page and only resets it to 1 after a delete.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.databinding.ObservableInt;
import android.widget.Toast;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Notice;
import com.pellevik.activity.model.rxentity.XNotices;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticePagePresenter extends BaseAddressPresenter {

    public interface NoticePageView {
        void onNoticeDeleted();
        void onNoticesLoaded(List<Notice> noticeList);
        void onError(String msg);
    }

    public ObservableInt page = new ObservableInt(1);
    private int pageSize = 20;
    private int lastCount = -1;
    private NoticePageView listener;

    public NoticePagePresenter(Context context) {
        super(context);
        // The inherited context must implement NoticePageView, or this cast throws
        // ClassCastException.
        this.listener = (NoticePageView) this.context;
    }

    /**
     * The server message is toasted for every delete response. On 200, page returns to 1 before
     * the view is told, so the next load starts over, and lastCount is left as it was.
     */
    void handleResult(HttpData data) {
        Toast.makeText(this.context, data.message, Toast.LENGTH_SHORT).show();
        if (data.code == 200) {
            page.set(1);
            listener.onNoticeDeleted();
        }
    }

    void handleNotices(XNotices notices) {
        if (notices.code == 200) {
            lastCount = notices.contentlist.size();
            listener.onNoticesLoaded(notices.contentlist);
        } else {
            listener.onError(notices.message);
        }
    }

    /**
     * 删除公告
     */
    public void deleteNotice(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "deletenotice");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("noticeid", id);

        api.getHttpData(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context,
                        NoticePageDeleteCallback.of(this)));
    }

    /**
     * 加载通知列表
     */
    public void loadNotices(String noticeId, CompleteCallback completeCallback) {
        // Same stop rule as the health list. If page is above 1 and the last page was shorter than
        // 20, for example 7 items, the no-more error is sent and no request goes out. A lastCount
        // of -1 never blocks.
        if (page.get() > 1 && lastCount >= 0 && lastCount < pageSize) {
            listener.onError("没有更多了");
        }
        else {
            Map<String, String> params = new HashMap<>();
            RequestSigner.sign(params);
            params.put("acttype", "getnoticecontlist");
            params.put("userid", session.getUserId());
            params.put("classid", session.getClassId());
            params.put("noticeid", noticeId);
            params.put("type", String.valueOf(2));
            params.put("startpage", String.valueOf(page.get()));
            params.put("pagecount", String.valueOf(pageSize));

            api.getNoticeList(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSubscriber(context, true,
                            NoticePageCallback.of(this), completeCallback));
        }
    }

}
