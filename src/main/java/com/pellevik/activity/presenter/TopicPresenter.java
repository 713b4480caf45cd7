/*
 * Posts a new topic to the forum chosen at construction and reports the new topic's id to the
 * hosting context. The constructor stores the forum id and casts the context to
 * TopicCreatedListener. addTopic sends the signed request on the io scheduler, and onTopicCreated
 * forwards result.getId() on the main thread.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.rxentity.XCreateTopic;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

public class TopicPresenter extends BaseAddressPresenter {

    private String forumId;
    private TopicCreatedListener callback;

    public TopicPresenter(Context context, String forumId) {
        super(context);
        this.forumId = forumId;
        // This cast throws ClassCastException if the context does not implement
        // TopicCreatedListener.
        callback = (TopicCreatedListener) context;
    }

    private void onTopicCreated(XCreateTopic topic){
        callback.onTopicCreated(topic.result.getId());
    }

    public void addTopic(String title, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "addtopic");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        // Every topic from one presenter goes to the same forum; posting to another forum takes a
        // new presenter.
        params.put("forumid", forumId);
        params.put("title", title);
        params.put("content", content);
        api.createTopic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, this::onTopicCreated));
    }

    public interface TopicCreatedListener{
        void onTopicCreated(String topicId);
    }
}
