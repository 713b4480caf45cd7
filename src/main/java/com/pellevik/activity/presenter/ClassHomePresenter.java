/*
 * Drives the class home screen: it pages notices into a NoticeListAdapter, appends advertisements
 * to that adapter, fetches the class list for a listener and deletes notices. Every request builds
 * a signed parameter map and runs on an IO thread. The result comes back on the main thread
 * through a small callback class to one package-private handler here, so the handlers may touch
 * the adapter, the refresh layout and Toasts. loadNotices and showNotices share pageIndex,
 * totalCount and firstLoad. A successful onDeleteResult sets pageIndex back to 1 and calls
 * loadNotices again.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.databinding.ObservableInt;
import android.widget.Toast;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.ClassEntity;
import com.pellevik.activity.model.rxentity.XAdvertisements;
import com.pellevik.activity.model.rxentity.XClassEntities;
import com.pellevik.activity.model.rxentity.XNotices;
import com.pellevik.activity.network.ApiService;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.HttpClients;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.view.adapter.NoticeListAdapter;
import com.pellevik.activity.view.primary.App;
import com.pellevik.activity.utils.ServerConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassHomePresenter {

    /**
     * Receives class lists; while it is null, onClassEntities drops the result, so setListener
     * must run before the response to loadClassList arrives.
     */
    private ClassListView listener;
    /**
     * Next 1-based page to request; showNotices advances it after each page, and only the value 1
     * makes showNotices pass true to setNotices.
     */
    public ObservableInt pageIndex = new ObservableInt(1);
    private ObservableInt pageSize = new ObservableInt(10);
    private ObservableInt totalCount = new ObservableInt(0);
    /**
     * Keeps the end-of-list guard in loadNotices off until the first page has been shown, because
     * totalCount is still 0 before that.
     */
    private boolean firstLoad = true;
    private ApiService api;
    private Context context;
    private UserSession session;
    private NoticeListAdapter adapter;
    private SwipyRefreshLayout refreshLayout;

    /**
     * Builds the Retrofit ApiService against the app/api/ base path with RxJava call adapting and
     * Gson conversion; the user session comes from the App singleton.
     */
    public ClassHomePresenter(Context context, NoticeListAdapter adapter, SwipyRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        this.context = context;
        this.adapter = adapter;
        api = new Retrofit.Builder()
                .baseUrl(ServerConfig.url("app/api/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(HttpClients.getLoggingClient())
                .build().create(ApiService.class);
        session = App.getInstance().appHelper;
    }

    /**
     * Shows the server message whatever the code; only on 200 does it restart paging at page 1, so
     * the reload starts again from the first page.
     */
    void onDeleteResult(HttpData data) {
        Toast.makeText(context, data.message, Toast.LENGTH_SHORT).show();
        if (data.code == 200) {
            pageIndex.set(1);
            loadNotices();
        }
    }

    void showAdvertisements(XAdvertisements advertisements) {
        adapter.advertisements.addAll(advertisements.adlist);
        adapter.notifyDataSetChanged();
    }

    void onClassEntities(XClassEntities entities) {
        if (listener != null) {
            listener.onClassList(entities.classlist);
        }
    }

    /**
     * Handles each notice page: it stores the server total for the next guard check and stops a
     * running refresh spinner. It then moves pageIndex forward and clears firstLoad.
     */
    void showNotices(XNotices notices) {
        totalCount.set(notices.totalcount);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (pageIndex.get() == 1) {
            adapter.setNotices(notices.contentlist, true);
        } else {
            adapter.setNotices(notices.contentlist, false);
        }
        adapter.notifyDataSetChanged();
        pageIndex.set(pageIndex.get() + 1);
        firstLoad = false;
    }

    public void loadAdvertisements() {

        Map<String, String> map = new HashMap<>();
        RequestSigner.sign(map);
        map.put("acttype", "getclassadlist");
        map.put("userid", session.getUserId());
        // Results are appended to the adapter's existing advertisements, so each call adds another
        // copy of whatever the server returns.
        api.getAdvertisements(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, false, AdvertisementCallback.create(this)));
    }

    public void setListener(ClassListView listener) {
        this.listener = listener;
    }

    public void deleteNotice(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "deletenotice");
        RequestSigner.sign(map);
        map.put("userid", session.getUserId());
        map.put("noticeid", id);
        api.getHttpData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, DeleteNoticeCallback.create(this)));
    }

    /**
     * Example of the guard: with totalCount 25 and pageSize 10, pageIndex 2 gives 10 and pageIndex
     * 3 gives 20, so pages 2 and 3 load. After page 3 pageIndex is 4 and 30 >= 25, so only the
     * Toast appears and the refresh spinner stops.
     */
    public void loadNotices() {

        // every page already loaded: nothing more to fetch
        if (!firstLoad && (pageIndex.get() - 1) * pageSize.get() >= totalCount.get()) {
            Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
            refreshLayout.setRefreshing(false);
        } else {
            Map<String, String> map = new HashMap<>();
            RequestSigner.sign(map);
            map.put("acttype", "getclasshomelist");
            map.put("userid", session.getUserId());
            map.put("classid", session.getClassId());
            map.put("type", session.getUserType());
            map.put("startpage", String.valueOf(pageIndex.get()));
            map.put("pagecount", String.valueOf(pageSize.get()));
            api.getNotices(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSubscriber(context, NoticesCallback.create(this)));
        }
    }

    public void loadClassList() {
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "getclasslist");
        RequestSigner.sign(map);
        map.put("userid", session.getUserId());
        api.getClassEntities(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, ClassEntitiesCallback.create(this)));
    }

    public interface ClassListView {
        void onClassList(List<ClassEntity> list);
    }
}
