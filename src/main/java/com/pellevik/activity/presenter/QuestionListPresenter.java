/*
 * Loads a paged list of questions for the session's class and hands them to a fragment that
 * implements QuestionListView. loadQuestions sends a page request unless the previous page showed
 * the list has ended. QuestionListConsumer routes the response to handleQuestions, which records
 * how many items came back, URL-decodes question and reply texts, and shows either them or the
 * server message. The page number lives in the public page field, which this class reads but never
 * changes, so callers advance or reset it.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.databinding.ObservableInt;
import android.support.v4.app.Fragment;

import com.pellevik.activity.model.entity.Question;
import com.pellevik.activity.model.entity.QuestionReply;
import com.pellevik.activity.model.rxentity.XQuestions;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuestionListPresenter extends BaseAddressPresenter {

    public ObservableInt page = new ObservableInt(1);

    private QuestionListView view;
    private int pageSize = 5;
    /**
     * Size of the last successful page, or -1 before any arrives. Only a response with code 200
     * updates it.
     */
    private int lastCount = -1;

    public QuestionListPresenter(Context context, Fragment fragment) {
        super(context);
        view = (QuestionListView) fragment;
    }

    void handleQuestions(XQuestions result) {
        if (result.code == 200) {
            lastCount = result.questionlist.size();
            // The texts come URL-encoded: decoded once here, as they arrive.
            for (Question question : result.questionlist) {
                question.setContent(decode(question.getContent()));
                if (question.getReplylist() != null) {
                    for (QuestionReply reply : question.getReplylist()) {
                        reply.setContent(decode(reply.getContent()));
                    }
                }
            }
            view.showQuestions(result.questionlist);
        } else {
            view.showMessage(result.message);
        }
    }

    /**
     * If decoding fails, the error is logged and the text stays as it was.
     */
    private static String decode(String text) {
        try {
            // For example "a%20b+c" becomes "a b c". A null text throws inside decode, is caught
            // below, and null is returned.
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return text;
        }
    }

    public void loadQuestions(int type, CompleteCallback callback) {
        // a page shorter than pageSize was the last one
        if (page.get() > 1 && lastCount >= 0 && lastCount < pageSize) {
            // With pageSize 5, a request for page 3 after a last page of 3 items stops here and
            // sends nothing. Page 1 always goes through, so a refresh from the first page is never
            // blocked.
            view.showMessage("没有更多了");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "getquestionlist");
        RequestSigner.sign(map);
        map.put("userid", session.getUserId());
        map.put("filter", String.valueOf(type));
        map.put("classid", session.getClassId());
        map.put("startpage", String.valueOf(page.get()));
        map.put("pagecount", String.valueOf(pageSize));

        api.getQuestions(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, true, QuestionListConsumer.create(this), callback));
    }

    public interface QuestionListView {
        void showQuestions(List<Question> questions);

        void showMessage(String msg);
    }
}
