/*
 * Drives a forum's topic list: paged topic loading, forum info and topic deletion, each a signed
 * form request whose reply comes back on the main thread through a small ResultCallback class.
 * Topics go to the callback set with setTopicsCallback; forum info and the no-more message go to
 * the hosting context, which must implement ForumListener. A successful delete resets page to 1
 * and reloads the first page.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.widget.Toast;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Forum;
import com.pellevik.activity.model.entity.Topic;
import com.pellevik.activity.model.rxentity.XForum;
import com.pellevik.activity.model.rxentity.XTopics;
import com.pellevik.activity.network.ApiService;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.utils.ServerConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功    能:讨论主题
 */

public class ForumPresenter2 {

    public ObservableInt state = new ObservableInt(0);

    public ObservableInt count = new ObservableInt(0);

    public ObservableField<String> forumName = new ObservableField<>();

    public ObservableField<String> title = new ObservableField<>();

    /**
     * Public counter; this class only resets it to 1 and never advances it, so the caller moves it
     * between pages.
     */
    public ObservableInt page = new ObservableInt(1);

    private DataCallback<List<Topic>> topicsCallback;

    private String forumId;

    private Context context;

    private ForumListener listener;

    private UserSession session;

    private ApiService api;

    /**
     * Size of the last topic page received, or -1 before any reply; loadTopics uses it to stop
     * after a short page.
     */
    private int totalTopics = -1;

    private int pageSize = 20;

    public ForumPresenter2(Context context, String forumId) {
        this.forumId = forumId;
        this.context = context;
        listener = (ForumListener) this.context;
        session = new UserSession(this.context);

        // Unlike the album dialog, this service adds a Gson converter and uses the default HTTP
        // client.
        api = new Retrofit.Builder()
                .baseUrl(ServerConfig.url("service/rest/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }


    /**
     * 删除帖子结果
     * @param result
     */

    void onResult(HttpData result) {
        Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show();
        // The message is shown for every reply; only code 200 triggers the reload, which passes no
        // completion callback.
        if (result.code == 200) {
            page.set(1);
            loadTopics(null);
        }
    }


    /**
     * 获取论坛信息成功
     * @param result
     */
    void onForumLoaded(XForum result) {
        listener.onForumInfo(result.forum);
    }

    void onTopicsLoaded(XTopics result) {
        // Recorded even when no topics callback is set, so paging still knows the last size.
        totalTopics = result.topiclist.size();
        if (topicsCallback != null) {
            topicsCallback.onData(result.topiclist);
        }
    }


    /**
     * After release the context and service are null, so loads and deletes must not be called
     * afterwards.
     */
    public void release() {
        api = null;
        context = null;
    }

    public void setTopicsCallback(DataCallback<List<Topic>> topicsCallback) {
        this.topicsCallback = topicsCallback;
    }


    /**
     * 获取帖子列表
     * @param completeCallback
     */

    public void loadTopics(final CompleteCallback completeCallback) {
        // Example: on page 3 after a reply of 12 topics, 3 > 1, 12 >= 0 and 12 < 20, so the
        // request is skipped and the listener gets the no-more message.
        if (page.get() > 1//不是第一页
                && totalTopics >= 0 //取过数据
                && totalTopics < pageSize) {    // 有数据，但没有够一页
            listener.onError("没有更多了");

            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "gettopiclist");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("forumid", forumId);
        params.put("startpage", "" + page.get());
        params.put("pagecount", "" + pageSize);

        api.getTopics(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, true, TopicsResultCallback.create(this), completeCallback));
    }


    /**
     * 获取论坛信息
     * @param forumId
     */

    public void loadForumInfo(String forumId) {
        // The forumid sent comes from the parameter, not from the forumId field set in the
        // constructor.
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "getforuminfo");
        RequestSigner.sign(params);
        params.put("forumid", forumId);
        api.getForum(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, ForumInfoResultCallback.create(this)));
    }


    /**
     * 删除帖子
     *
     * @param topicId
     */
    public void deleteTopic(String topicId) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "deletetopic");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("topicid", topicId);

        api.getHttpData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, DeleteResultCallback.create(this)));
    }


    /**
     * Implemented by the context passed to the constructor; onError also carries the
     * no-more-topics message.
     */
    public interface ForumListener {
        void onForumInfo(Forum forum);

        void onError(String message);
    }


}
