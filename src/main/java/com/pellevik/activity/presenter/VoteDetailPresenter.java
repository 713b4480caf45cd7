/*
 * Loads the details of one vote and casts the user's vote, reporting both to the activity passed
 * in as context. loadVoteInfo and vote each send a signed request on an IO thread.
 * VoteDetailAction and VoteResultAction bring the replies back on the main thread into
 * showVoteDetail and onVoteActionResult.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.widget.Toast;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.VoteDetail;
import com.pellevik.activity.model.rxentity.XVoteDetail;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 投票详情
 */

public class VoteDetailPresenter extends BaseAddressPresenter {

    private VoteDetailPresenter.VoteView view;

    private String voteId;

    public VoteDetailPresenter(Context context, String voteId) {
        super(context);
        // This reads the context field set by the base constructor, so super(context) must run
        // first, and the context must implement VoteView.
        this.view = (VoteView) this.context;
        this.voteId = voteId;
    }

    void onVoteActionResult(HttpData httpData) {
        // The server message is toasted for every reply, so on failure the same text also reaches
        // onError.
        Toast.makeText(context, httpData.message, Toast.LENGTH_SHORT).show();
        if (httpData.code == 200) {
            view.onVoteSuccess();
        } else {
            view.onError(httpData.message);
        }
    }

    void showVoteDetail(XVoteDetail voteDetail) {
        // Only the inner result object reaches the view.
        view.onVoteDetail(voteDetail.result);
    }

    public void loadVoteInfo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("acttype", "getvoteinfo");
        // The fields go in as acttype first, then RequestSigner.sign, then the remaining fields,
        // which is the order used by every request in these presenters.
        RequestSigner.sign(params);
        params.put("voteid", voteId);
        params.put("userid", session.getUserId());

        this.api.getVoteDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<XVoteDetail>(context, VoteDetailAction.of(this)));
    }

    public void vote() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("acttype", "tovote");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("voteid", voteId);

        this.api.getHttpData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<HttpData>(context, VoteResultAction.of(this)));
    }

    public interface VoteView {
        void onVoteSuccess();

        void onVoteDetail(VoteDetail detail);

        void onError(String message);
    }
}
