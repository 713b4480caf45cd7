/*
 * Pages through the user's own topics and shows them on the TopicView that the context implements.
 * loadTopics sends a signed page request unless the last page was short. onTopicsLoaded, reached
 * through TopicsCallback, records the page size for that check. Callers advance startPage.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.databinding.ObservableInt;

import com.pellevik.activity.model.entity.Topic;
import com.pellevik.activity.model.rxentity.XTopics;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能: 我的话题列表
 */
public class TopicPresenter2 extends BaseAddressPresenter<List<Topic>> {
    private TopicView view;
    public ObservableInt startPage = new ObservableInt(1);
    /**
     * lastSize at -1 lets the first request through; pageCount of 20 is both the requested size
     * and the full-page mark.
     */
    private int pageCount=20,lastSize=-1;

    public TopicPresenter2(Context context) {
        super(context);
        view = (TopicView) this.context;
    }

    void onTopicsLoaded(XTopics topics){
        lastSize=topics.topiclist.size();
        // An empty page sets lastSize to 0 but leaves the view untouched; since 0 fails the stop
        // test, the next call requests again.
        if(lastSize>0){
            view.showTopics(topics.topiclist);
        }
    }

    public void loadTopics(CompleteCallback callback){
        // After a 12-item page, for example, any call with startPage above 1 shows the message,
        // while startPage 1 always sends a request.
        if(lastSize>0 && lastSize<pageCount && startPage.get()>1) {
            view.showError("没有更多了");
        }else{
            Map<String, String> params = new HashMap<>();
            params.put("acttype", "getmytopiclist");
            RequestSigner.sign(params);
            params.put("userid", session.getUserId());
            params.put("startpage", String.valueOf(startPage.get()));
            params.put("pagecount", String.valueOf(pageCount));
            api.getTopics(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSubscriber(
                            context,
                            true,
                            TopicsCallback.create(this),
                            callback
                    ));
        }
    }

    public interface TopicView {
        void showTopics(List<Topic> topicList);

        void showError(String message);
    }
}
