/*
 * Publishes a notice and loads the areas a notice can target, reporting both to the hosting
 * screen. The constructor fixes the notice id and type used by every publish call and casts the
 * context to PublishNoticeView. publishNotice and loadAreas each send a request off the main
 * thread. ParentAreasConsumer and PublishNoticeConsumer route the responses to showAreas and
 * showNoticeResult, which forward them to the view.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.entity.ParentArea;
import com.pellevik.activity.model.rxentity.XParentAreas;
import com.pellevik.activity.model.rxentity.XPublishNotice;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublishNoticePresenter extends BaseAddressPresenter {

    private String noticeId;
    private String noticeType;
    private String tag;

    private PublishNoticeView view;

    public PublishNoticePresenter(Context context, String noticeId, String noticeType, String tag) {
        super(context);
        this.noticeId = noticeId;
        this.noticeType = noticeType;
        this.tag = tag;
        // Throws ClassCastException if the context does not implement PublishNoticeView.
        view = (PublishNoticeView) context;
    }

    void showAreas(XParentAreas areas) {
        view.showAreas(areas.parentlist);
    }

    void showNoticeResult(XPublishNotice notice) {
        view.showNoticeId(notice.result.getId());
    }

    public void publishNotice(String title, String content, String schoolOrClassId, String tag) {
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "addnotice");
        RequestSigner.sign(map);
        map.put("userid", session.getUserId());
        map.put("noticeid", noticeId);
        map.put("type", noticeType);
        // This is the tag argument, which shadows the field of the same name, so the constructor's
        // tag is not what gets sent.
        map.put("tag", tag);
        map.put("title", title);
        map.put("content", content);

        // user types 2 and 3 publish by class, all others by school
        String userType = session.getUserType();
        // Exactly one of the two keys is set. For example, user type "1" sends the id under
        // "school".
        String key = userType.equals("2") || userType.equals("3") ? "class" : "school";
        map.put(key, schoolOrClassId);

        api.getPublishNotice(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, PublishNoticeConsumer.create(this)));
    }

    public void loadAreas() {
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "getnoticearealist");
        RequestSigner.sign(map);
        map.put("userid", session.getUserId());
        // The area list is requested for the session's own user type.
        map.put("type", session.getUserType());

        api.getParentAreas(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, ParentAreasConsumer.create(this)));
    }

    public interface PublishNoticeView {
        void showNoticeId(String noticeId);

        void showAreas(List<ParentArea> areas);
    }

}
