/*
 * Drives one notice's detail screen: loading its content, paged replies and paged sign-ins, and
 * posting a reply, a like or a sign-in for it. Each public method builds a signed parameter map
 * carrying the user id from UserSession and the notice id. It runs the request on an io thread,
 * observes on the main thread, and hands an HttpSubscriber one of the small callback classes. That
 * callback calls the matching handle method here, which forwards the payload to the
 * NoticeDetailListener. The listener is the context itself, and the notice id and the ApiService
 * are both fixed at construction.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.databinding.ObservableInt;

import com.pellevik.activity.model.entity.Notice;
import com.pellevik.activity.model.entity.NoticeSign;
import com.pellevik.activity.model.entity.Reply;
import com.pellevik.activity.model.rxentity.XNoticeDetail;
import com.pellevik.activity.model.rxentity.XNoticeReplies;
import com.pellevik.activity.model.rxentity.XNoticeSigns;
import com.pellevik.activity.model.rxentity.XPraise;
import com.pellevik.activity.model.rxentity.XReply;
import com.pellevik.activity.model.rxentity.XSign;
import com.pellevik.activity.network.ApiService;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.HttpClients;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.utils.ServerConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticeDetailPresenter {

    public interface NoticeDetailListener {
        void onMessage(String message);
        void onNoticeLoaded(Notice notice);
        void onRepliesLoaded(List<Reply> replyList);
        void onSignsLoaded(List<NoticeSign> signList);
        void onPraised(XPraise praise);
        void onReplyAdded(Reply reply);
    }

    private Context context;
    private ApiService apiService;
    private String noticeId;
    private UserSession userSession;
    /**
     * Paging state for replies and sign-ins is public and is never changed here, so callers set
     * the page and count before calling loadReplies or loadSigns.
     */
    public ObservableInt replyStartPage = new ObservableInt(1);
    public ObservableInt replyPageCount = new ObservableInt(10);
    public ObservableInt signStartPage = new ObservableInt(1);
    public ObservableInt signPageCount = new ObservableInt(10);

    private NoticeDetailListener listener;

    public NoticeDetailPresenter(Context context, String noticeId){
        // The context also serves as the listener, so a context that does not implement
        // NoticeDetailListener is rejected here instead of failing on the first callback.
        if (!(context instanceof NoticeDetailListener)) {
            throw new RuntimeException("This adapter must implements OnResponseListener");
        } else {
            this.context = context;
            this.listener = (NoticeDetailListener) this.context;
            this.noticeId = noticeId;
            this.userSession = new UserSession(this.context);
            // Builds a private Retrofit ApiService against the service/api/ path from
            // ServerConfig. It uses the RxJava call adapter so methods return observables, and
            // Gson for response bodies.
            apiService = new retrofit2.Retrofit.Builder()
                    .baseUrl(ServerConfig.url("service/api/"))
                    .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .client(HttpClients.getLoggingClient())
                    .build().create(ApiService.class);
        }
    }

    /**
     * Each handle method unwraps the response object and forwards one field, or the whole praise
     * object, to the listener. None of them inspects a status field before forwarding.
     */
    void handleDetail(XNoticeDetail noticeDetail) {
        this.listener.onNoticeLoaded(noticeDetail.notice);
    }

    void handleReplies(XNoticeReplies xNoticeReplies) {
        this.listener.onRepliesLoaded(xNoticeReplies.replylist);
    }

    void handleSigns(XNoticeSigns xNoticeSigns) {
        this.listener.onSignsLoaded(xNoticeSigns.signlist);
    }

    void handlePraise(XPraise praise) {
        this.listener.onPraised(praise);
    }

    void handleReply(XReply reply) {
        this.listener.onReplyAdded(reply.result);
    }

    /**
     * A sign-in result reaches the listener as a plain message built from getTotal, not through a
     * dedicated listener method.
     */
    void handleSign(XSign sign) {
        this.listener.onMessage(sign.getTotal());
    }

    /**
     * 加载通知内容
     */
    public void loadDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "getnoticecontinfo"); // 公告详情
        params.put("userid", userSession.getUserId()); // 用户id
        params.put("contid", noticeId); // 公告id
        RequestSigner.sign(params);

        // Uses the two-argument HttpSubscriber, while the reply and sign-in list loads pass false
        // as an extra flag.
        apiService.getNoticeDetail(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context,
                        NoticeDetailCallback.of(this)));
    }

    /**
     * 回复内容
     * @param content 回复内容
     */
    public void postReply(String content) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "replynotice"); // 回复公告
        RequestSigner.sign(params);
        params.put("userid", userSession.getUserId()); // 用户id
        params.put("contid", this.noticeId); // 公告id
        params.put("content", content); // 回复内容

        apiService.getReply(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context,
                        ReplyPostCallback.of(this)));
    }

    /**
     * 加载回复列表
     */
    public void loadReplies() {
        // A raw Map is used here, so the values are not type-checked as strings, though every
        // value put is a string.
        Map params = new HashMap<>();
        params.put("acttype", "getnoticereplylist");
        params.put("userid", userSession.getUserId());
        params.put("contid", noticeId);
        // Concatenating with an empty string turns the page numbers into decimal text, so 1
        // becomes "1".
        params.put("startpage", replyStartPage.get() + "");
        params.put("pagecount", replyPageCount.get() + "");
        RequestSigner.sign(params);

        apiService.getNoticeReplies(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, false,
                        NoticeRepliesCallback.of(this)));
    }

    /**
     * 加载签到列表
     */
    public void loadSigns() {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "getcontsignlist"); // 签到列表
        params.put("userid", userSession.getUserId()); // 用户id
        params.put("contid", noticeId); // 公告id
        // Unlike the other requests, the sign-in list also sends the class id from the session and
        // a version field.
        params.put("classid", userSession.getClassId()); // 班级id
        params.put("startpage", String.valueOf(signStartPage.get())); // 页码
        params.put("pagecount", String.valueOf(signPageCount.get())); // 每页数量
        params.put("version", "2.0");
        RequestSigner.sign(params);

        apiService.getNoticeSigns(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, false,
                        NoticeSignsCallback.of(this)));
    }

    /**
     * 点赞
     */
    public void assistNotice() {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "assistnotice"); // 给公告点赞
        params.put("userid", userSession.getUserId()); // 用户id
        params.put("contid", this.noticeId); // 公告id
        RequestSigner.sign(params);

        apiService.getPraise(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context,
                        NoticePraiseCallback.of(this)));
    }

    /**
     * 签到
     */
    public void addSign() {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "addsign"); // 添加签到
        params.put("userid", userSession.getUserId()); // 用户id
        params.put("contid", this.noticeId); // 公告id
        RequestSigner.sign(params);

        apiService.getSign(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context,
                        AddSignCallback.of(this)));
    }

    /**
     * Drops the context and the ApiService while keeping the listener reference. Any load or post
     * called afterwards dereferences the null apiService and throws NullPointerException.
     */
    public void release() {
        context = null;
        apiService = null;
    }

}
