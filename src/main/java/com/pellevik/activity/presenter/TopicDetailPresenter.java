/*
 * Drives one topic detail screen: it loads the topic identified by topicId, pages through its
 * replies, posts a reply and praises the topic. Each public action builds a parameter map, signs
 * it with RequestSigner, calls the ApiService on the io scheduler and observes the result on the
 * main thread. HttpSubscriber passes the parsed reply to a dedicated handler, which calls back
 * into the matching package-private method; that method unwraps the reply for the TopicCallback
 * implemented by the context. release must come last, because a later action uses the nulled
 * session or api and throws NullPointerException.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.databinding.ObservableInt;

import com.pellevik.activity.model.entity.Reply;
import com.pellevik.activity.model.entity.Topic;
import com.pellevik.activity.model.rxentity.XNoticeReplies;
import com.pellevik.activity.model.rxentity.XPraise;
import com.pellevik.activity.model.rxentity.XReply;
import com.pellevik.activity.model.rxentity.XTopicDetail;
import com.pellevik.activity.network.ApiService;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.HttpClients;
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

public class TopicDetailPresenter {

    private TopicCallback callback;
    private Context context;
    private UserSession session;
    private ApiService api;
    /**
     * Fixed at construction and sent as topicid with every request.
     */
    private String topicId;

    /**
     * Read by loadReplies at call time and never advanced here, so the view moves it between
     * pages, with pageSize as the page length.
     */
    public ObservableInt pageIndex = new ObservableInt(1);
    public ObservableInt pageSize = new ObservableInt(10);

    public interface TopicCallback {
        void onTopicLoaded(Topic topic);
        void onReplyAdded(Reply reply);
        void onPraised(XPraise praise);
        void onRepliesLoaded(List<Reply> repliesList);
    }

    public TopicDetailPresenter(Context context, String topicId) {
        // A host that lacks TopicCallback is rejected at construction, before the cast below can
        // fail.
        if (!(context instanceof TopicCallback))
            throw new RuntimeException("This adapter must implements OnResponseListener");
        this.context = context;
        callback = (TopicCallback) this.context;
        this.topicId = topicId;
        session = new UserSession(this.context);
        // Builds a per-presenter ApiService against the app/api/ base path, with RxJava adapters,
        // Gson parsing and the logging HTTP client.
        api = new Retrofit.Builder().baseUrl(ServerConfig.url("app/api/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(HttpClients.getLoggingClient())
                .build().create(ApiService.class);
    }

    void onTopicLoaded(XTopicDetail topic) {
        // Only the topic field of the parsed reply reaches the view.
        callback.onTopicLoaded(topic.topic);
    }

    public void loadTopic() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("acttype", "gettopicinfo");
        params.put("userid", session.getUserId());
        params.put("topicid", topicId);
        RequestSigner.sign(params);
        api.getTopicDetail(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, TopicDetailHandler.create(this)));
    }

    void onReplyResult(XReply reply) {
        callback.onReplyAdded(reply.result);
    }

    public void postReply(String content) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "replytopic");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("topicid", topicId);
        params.put("content", content);
        api.getReply(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, TopicReplyHandler.create(this)));
    }

    void onRepliesLoaded(XNoticeReplies replies) {
        callback.onRepliesLoaded(replies.replylist);
    }

    public void loadReplies() {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "getreplylist");
        params.put("userid", session.getUserId());
        params.put("topicid", topicId);
        params.put("startpage", "" + pageIndex.get());
        params.put("pagecount", "" + pageSize.get());
        RequestSigner.sign(params);
        // Uses the HttpSubscriber form with false and no CompleteCallback, so the caller receives
        // only the reply list through TopicCallback.
        api.getNoticeReplies(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, false, TopicRepliesHandler.create(this)));
    }

    void onPraiseResult(XPraise praise) {
        callback.onPraised(praise);
    }

    public void assistTopic() {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "assisttopic");
        params.put("userid", session.getUserId());
        params.put("topicid", topicId);
        RequestSigner.sign(params);
        api.getPraise(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, TopicPraiseHandler.create(this)));
    }

    public void release() {
        // Unlike the space presenters, this also clears session; callback still refers to the
        // context.
        session = null;
        api = null;
        context = null;
    }
}
