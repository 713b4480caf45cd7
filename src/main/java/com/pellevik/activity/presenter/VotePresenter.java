/*
 * Loads a paged vote list for the session's school and shows it on the hosting screen. The
 * constructor requires the context to implement VoteView, and builds its own Retrofit-backed
 * ApiService and a UserSession. loadVotes sends the request off the main thread, and VoteConsumer
 * routes the response to showVotes. release drops the service and context, so loadVotes must not
 * run after it.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.databinding.ObservableInt;

import com.pellevik.activity.model.rxentity.XVoteSchool;
import com.pellevik.activity.network.ApiService;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.HttpClients;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.utils.ServerConfig;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VotePresenter {

    /**
     * The page to request next. It is public and this class never changes it, so callers advance
     * or reset it.
     */
    public ObservableInt pageIndex = new ObservableInt(1);

    private Context context;
    private VotePresenter.VoteView listener;
    private int pageSize = 10;
    private ApiService api;
    private UserSession session;

    public void release() {
        api = null;
        // listener is not cleared and still refers to the same object as context.
        context = null;
    }

    void showVotes(XVoteSchool result) {
        listener.showVotes(result);
    }

    public VotePresenter(Context context) {
        if (!(context instanceof VotePresenter.VoteView))
            throw new RuntimeException("activity must implements OnLoadListener");
        this.context = context;
        listener = (VotePresenter.VoteView) this.context;
        session = new UserSession(this.context);
        api = new Retrofit.Builder().baseUrl(ServerConfig.url("api/")).addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(HttpClients.getLoggingClient())
                .build().create(ApiService.class);
    }


    public void loadVotes(CompleteCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "getvotelist");
        RequestSigner.sign(params);
        params.put("schoolid", session.getSchoolId());
        params.put("userid", session.getUserId());
        // For example, pageIndex 2 and pageSize 10 send startpage "2" and pagecount "10".
        params.put("startpage", pageIndex.get() + "");
        params.put("pagecount", pageSize + "");

        api.getVoteSchool(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, true, VoteConsumer.create(this), callback));
    }

    public interface VoteView {
        void showVotes(XVoteSchool result);
    }

}
