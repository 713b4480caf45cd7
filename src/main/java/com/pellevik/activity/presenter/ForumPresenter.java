/*
 * Loads forum data for the current user and feeds it straight into a TopicAdapter: forums and ads
 * are appended, while hot topics replace what the adapter holds. It builds its own Retrofit
 * ApiService with RxJava adapters, Gson and a logging client. Every request map is signed, sent on
 * the io scheduler and handled on the main thread. Deleting a topic shows the server's message as
 * a toast and, on code 200, refreshes the hot-topic list. release drops the service and context,
 * after which any load throws NullPointerException on the null service.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.widget.Toast;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Advertisement;
import com.pellevik.activity.model.entity.Forum;
import com.pellevik.activity.model.entity.Topic;
import com.pellevik.activity.model.rxentity.XAdvertisements;
import com.pellevik.activity.model.rxentity.XForums;
import com.pellevik.activity.model.rxentity.XTopics;
import com.pellevik.activity.network.ApiService;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.HttpClients;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.view.adapter.TopicAdapter;
import com.pellevik.activity.utils.ServerConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

public class ForumPresenter {

    /**
     * The adapter is shared with the view. The handlers below change its lists directly and depend
     * on running on the main thread, which the observeOn calls provide.
     */
    private TopicAdapter adapter;
    private Context context;
    private ApiService apiService;
    private UserSession userSession;

    public List<Forum> forums;
    public List<Advertisement> advertisements;
    public List<Topic> topics;

    public ForumPresenter(Context context, TopicAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        this.userSession = new UserSession(this.context);
        this.apiService = new retrofit2.Retrofit.Builder()
                .baseUrl(ServerConfig.url("service/api/"))
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(HttpClients.getLoggingClient())
                .build()
                .create(ApiService.class);
    }

    private void showResult(HttpData result) {
        Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show();
        if (result.code==200){
            // Passing null means this refresh has no completion callback.
            loadHotTopics(null);
        }
    }

    private void addAdvertisements(XAdvertisements result) {
        // addAll appends, so calling loadForumAds twice shows each ad twice; only topics are
        // cleared first.
        adapter.advertisements.addAll(result.adlist);
        adapter.notifyDataSetChanged();
    }

    private void addForums(XForums result) {
        adapter.forums.addAll(result.forumlist);
        adapter.notifyDataSetChanged();
    }

    private void replaceTopics(XTopics result) {
        // Clearing before addAll means repeated loadHotTopics calls, such as the refresh after a
        // delete, show one copy of the list rather than accumulating.
        adapter.topics.clear();
        adapter.topics.addAll(result.topiclist);
        adapter.notifyDataSetChanged();
    }

    public void loadForums() {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "getforumlist");
        RequestSigner.sign(params);
        params.put("userid", userSession.getUserId());
        apiService.getForums(params)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, false, this::addForums));
    }

    public void loadHotTopics(CompleteCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "gethottopiclist");
        RequestSigner.sign(params);
        params.put("userid", userSession.getUserId());
        apiService.getTopics(params)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, true, this::replaceTopics,callback));
    }

    public void deleteTopic(String topicId) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "deletetopic");
        RequestSigner.sign(params);
        params.put("userid", userSession.getUserId());
        params.put("topicid",topicId);
        apiService.getHttpData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context,this::showResult));
    }

    public void loadForumAds() {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "getforumadlist");
        RequestSigner.sign(params);
        params.put("userid", userSession.getUserId());
        apiService.getAdvertisements(params)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, false, this::addAdvertisements));
    }

    public void release(){
        apiService = null;
        forums = null;
        advertisements = null;
        topics = null;
        context = null;
    }
}
