/*
 * Sends a reply to a question and forwards the server's HttpData answer, together with its
 * message, to the callback registered on the base presenter through QuestionReplyAction.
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

public class QuestionReplyPresenter extends BaseAddressPresenter<HttpData> {
    public QuestionReplyPresenter(Context context) {
        super(context);
    }

    void onReplyResult(HttpData httpData) {
        // With no callback set, the result is discarded.
        if (callback != null) {
            callback.onResult(httpData, httpData.message);
        }
    }

    public void reply(String questionId, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "replyquestion");
        // This follows the same order as every other request in these presenters: acttype, then
        // RequestSigner.sign, then the remaining fields.
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("questionid", questionId);
        // content is sent without checks, so empty text still makes a request.
        params.put("content", content);
        this.api.getHttpData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, QuestionReplyAction.of(this)));
    }

}
