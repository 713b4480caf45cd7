/*
 * Submits a question for the current user, with a numeric type, text content and a string of
 * object ids. The server response goes to the registered callback. The request is signed, runs on
 * the IO scheduler and returns on the main thread to notifyResult through SubmitQuestionCallback.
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

public class QuestionPresenter extends BaseAddressPresenter<HttpData> {

    public QuestionPresenter(Context context) {
        super(context);
    }

    static void notifyResultStatic(QuestionPresenter presenter, HttpData data) {
        presenter.notifyResult(data);
    }

    private void notifyResult(HttpData data) {
        // Without a callback the response is discarded; otherwise the whole HttpData and its
        // message are both passed.
        if (callback != null) {
            callback.onResult(data, data.message);
        }
    }

    public void submitQuestion(int type, String content, String objects) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "submitquestion");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        // type is sent as its decimal string; for example, 2 becomes "2".
        params.put("type", String.valueOf(type));
        params.put("content", content);
        params.put("objectids", objects);
        api.getHttpData(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, SubmitQuestionCallback.create(this)));
    }
}
