/*
 * Sends a feedback text for the signed-in user and returns the server reply to the inherited
 * callback. submitFeedback posts the form, and FeedbackResultCallback routes the reply to
 * onFeedbackSent on the main thread.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功    能:反馈
 */

public class FeedbackPresenter extends BaseAddressPresenter<HttpData> {


    public FeedbackPresenter(Context context) {
        super(context);
    }


    /**
     * 发送反馈成功
     * @param result
     */

    void onFeedbackSent(HttpData result) {
        if (callback != null) {
            // The whole reply is passed along, with its message also given as a separate argument.
            callback.onResult(result, result.message);
        }
    }


    /**
     * 发送反馈
     * @param feedbackContent
     */
    public void submitFeedback(String feedbackContent) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "addfeedback");
        // sign runs before userid and content are put, so it sees only acttype.
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("content", feedbackContent);

        api.getHttpData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, FeedbackResultCallback.create(this)));
    }
}
