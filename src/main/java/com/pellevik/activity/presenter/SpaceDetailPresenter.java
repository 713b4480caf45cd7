/*
 * Drives one class-space detail screen: it loads the space identified by spaceId, pages through
 * its replies, posts a reply and sends a praise. Each public action builds a parameter map, signs
 * it with RequestSigner, runs the call on the io scheduler and observes the result on the main
 * thread. HttpSubscriber hands the parsed reply to a small handler, which calls the matching
 * package-private method here; that method unwraps the reply and forwards it to the SpaceCallback
 * implemented by the context. release must come last, because any later action calls a method on
 * the nulled api and throws NullPointerException.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.databinding.ObservableInt;

import com.pellevik.activity.model.entity.Reply;
import com.pellevik.activity.model.entity.Space;
import com.pellevik.activity.model.rxentity.XNoticeReplies;
import com.pellevik.activity.model.rxentity.XPraise;
import com.pellevik.activity.model.rxentity.XReply;
import com.pellevik.activity.model.rxentity.XSpaceDetail;
import com.pellevik.activity.network.ApiService;
import com.pellevik.activity.network.CompleteCallback;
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

public class SpaceDetailPresenter {
    private SpaceCallback callback;
    private Context context;
    private ApiService api;
    private UserSession session;
    /**
     * Fixed at construction and sent as spaceid with every request.
     */
    private String spaceId;

    /**
     * Read by loadReplies at call time and never changed here, so the view advances it between
     * pages, with pageSize as the page length.
     */
    public ObservableInt pageIndex = new ObservableInt(1);
    public ObservableInt pageSize = new ObservableInt(10);

    public interface SpaceCallback {
        void onSpaceLoaded(Space space);
        void onReplyAdded(Reply reply);
        void onPraised(XPraise praise);
        void onRepliesLoaded(List<Reply> repliesList);
    }

    public SpaceDetailPresenter(Context context, String spaceId) {
        // A host that lacks SpaceCallback is rejected here at construction, before the cast below
        // can fail.
        if (!(context instanceof SpaceCallback))
            throw new RuntimeException("Activity must implements OnResponseListener");
        this.context = context;
        callback = (SpaceCallback) this.context;
        this.spaceId = spaceId;
        session = new UserSession(this.context);
        // Each presenter builds its own ApiService against the app/api/ base path, with RxJava
        // call adapters, Gson parsing and the logging HTTP client.
        api = new Retrofit.Builder().baseUrl(ServerConfig.url("app/api/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(HttpClients.getLoggingClient())
                .build().create(ApiService.class);
    }

    void onSpaceLoaded(XSpaceDetail space) {
        // Only the space field of the parsed reply reaches the view.
        callback.onSpaceLoaded(space.space);
    }

    public void loadSpace() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("acttype", "getclassspaceinfo");
        params.put("userid", session.getUserId());
        params.put("spaceid", spaceId);
        RequestSigner.sign(params);
        api.getSpaceDetail(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, SpaceDetailHandler.create(this)));
    }

    void onRepliesLoaded(XNoticeReplies replies) {
        callback.onRepliesLoaded(replies.replylist);
    }

    public void loadReplies(CompleteCallback completeCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "getspacereplylist");
        params.put("userid", session.getUserId());
        params.put("spaceid", spaceId);
        params.put("startpage", "" + pageIndex.get());
        params.put("pagecount", "" + pageSize.get());
        RequestSigner.sign(params);
        // Only this call passes false and the caller's CompleteCallback to HttpSubscriber; the
        // other actions here use the two-argument form.
        api.getNoticeReplies(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, false, SpaceRepliesHandler.create(this), completeCallback));
    }

    void onReplyResult(XReply reply) {
        callback.onReplyAdded(reply.result);
    }

    public void postReply(String content) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "replyspace");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("spaceid", spaceId);
        params.put("content", content);
        api.getReply(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, SpaceReplyHandler.create(this)));
    }

    void onPraiseResult(XPraise praise) {
        callback.onPraised(praise);
    }

    public void assistSpace() {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "assistclassspace");
        params.put("userid", session.getUserId());
        params.put("spaceid", spaceId);
        RequestSigner.sign(params);
        api.getPraise(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, SpacePraiseHandler.create(this)));
    }

    public void release() {
        context = null;
        api = null;
    }
}
