/*
 * Loads the notice list page by page into a NoticeListAdapter2 and a SwipyRefreshLayout, and
 * deletes notices. loadNextPage sends the current page, and handleNotices, reached through
 * NoticeListCallback, stores the server's total count. It then fills the adapter, stops the
 * refresh spinner and advances page. A successful delete resets page to 1 and reloads through the
 * same path. Requests are kept in a CompositeSubscription so release can unsubscribe them
 * together.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.widget.Toast;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.rxentity.XNotices;
import com.pellevik.activity.network.ApiService;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.HttpClients;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.view.adapter.NoticeListAdapter2;
import com.pellevik.activity.utils.ServerConfig;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class NoticeListPresenter {
    private Context context;
    private NoticeListAdapter2 adapter;
    private ApiService apiService;
    public ObservableInt page = new ObservableInt(1);
    private ObservableInt pageCount = new ObservableInt(10);
    private ObservableInt totalCount = new ObservableInt(0);
    public ObservableField<String> noticeId = new ObservableField<>();
    private UserSession userSession;
    private SwipyRefreshLayout refreshLayout;
    /**
     * True until the first page arrives, which lets the first load through before totalCount is
     * known.
     */
    private boolean firstLoad = true;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public NoticeListPresenter(Context context, NoticeListAdapter2 adapter, SwipyRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        this.context = context;
        this.adapter = adapter;
        this.userSession = new UserSession(this.context);
        this.apiService = new retrofit2.Retrofit.Builder()
                .baseUrl(ServerConfig.url("service/api/"))
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(HttpClients.getLoggingClient())
                .build().create(ApiService.class);
    }

    /**
     * The server message is shown as a toast on every response, and only code 200 triggers the
     * reload from page 1.
     */
    void handleResult(HttpData data) {
        Toast.makeText(this.context, data.message, Toast.LENGTH_SHORT).show();
        if (data.code == 200) {
            page.set(1);
            loadNextPage();
        }
    }

    void handleNotices(XNotices notices) {
        this.totalCount.set(notices.totalcount);

        // The first page is passed with true and later pages with false, so the adapter is told
        // whether this is page 1.
        if (page.get() == 1) {
            adapter.setNotices(notices.contentlist, true);
        } else {
            adapter.setNotices(notices.contentlist, false);
        }
        refreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
        // page is advanced after the response is applied, so it then names the next page to
        // request.
        page.set(page.get() + 1);
        firstLoad = false;
    }

    /**
     * 加载通知列表
     */
    public void loadNextPage() {
        // Stops when the pages fetched cover totalCount. With pageCount 10 and totalCount 25, page
        // 3 gives 20 < 25 and loads, while page 4 gives 30 >= 25 and shows the no-more toast.
        // After a delete with a stored totalCount of 0, page 1 gives 0 >= 0, so no reload is sent.
        if (!firstLoad && ((page.get() - 1) * pageCount.get() >= totalCount.get())) {
            Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
            refreshLayout.setRefreshing(false);
        }
        else {
            String type = this.userSession.getUserType();
            Map params = new HashMap<>();
            RequestSigner.sign(params);
            params.put("acttype", "getnoticecontlist");
            params.put("userid", userSession.getUserId());
            params.put("classid", userSession.getClassId());
            params.put("noticeid", noticeId.get());
            params.put("type", type);
            params.put("startpage", String.valueOf(page.get()));
            params.put("pagecount", String.valueOf(pageCount.get()));

            subscriptions.add(apiService.getNoticeList(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSubscriber(context,
                            NoticeListCallback.of(this))));
        }
    }

    /**
     * 删除公告
     */
    public void deleteNotice(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "deletenotice");
        RequestSigner.sign(params);
        params.put("userid", userSession.getUserId());
        params.put("noticeid", id);

        subscriptions.add(apiService.getHttpData(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context,
                        NoticeDeleteCallback.of(this))));
    }

    /**
     * Unsubscribes every pending request so no callback reaches the cleared fields, then drops all
     * references. The presenter must not be used afterwards.
     */
    public void release() {
        subscriptions.unsubscribe();
        adapter = null;
        apiService = null;
        userSession = null;
        refreshLayout = null;
        context = null;
    }

}
