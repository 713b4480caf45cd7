/*
 * Presenter for a paged approval list and the list of approval types: it builds signed request
 * maps, sends them through the inherited api on an IO thread and passes results on the main thread
 * to an ApproveListListener that the Context must implement. Paging state lives in pageIndex,
 * which callers can bind to and change before calling loadApproves again.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.databinding.ObservableInt;

import com.pellevik.activity.model.entity.Approve;
import com.pellevik.activity.model.entity.Choose;
import com.pellevik.activity.model.rxentity.XApproves;
import com.pellevik.activity.model.rxentity.XExamineTypes;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApproveListPresenter extends BaseAddressPresenter{

    public interface ApproveListListener {
        void onApprovesLoaded(List<Approve> approves);
        void onTypesLoaded(List<Choose> types);
    }

    private ApproveListListener listener;

    /**
     * Observable so bound views see changes; starts at 1 and is sent as startpage.
     */
    public ObservableInt pageIndex = new ObservableInt(1);

    //每页加载审批条数
    private int pageCount = 20;

    /**
     * Stays -1 until the first page arrives, then holds the size of the most recent page, not a
     * grand total.
     */
    private int totalCount = -1;

    public ApproveListPresenter(Context context) {
        super(context);
        listener = (ApproveListListener) context;
    }

    void handleApproves(XApproves response){
        this.totalCount = response.approvelist.size();
        this.listener.onApprovesLoaded(response.approvelist);
    }

    void handleTypes(XExamineTypes response){
        this.listener.onTypesLoaded(response.typelist);
    }

    /**
     * 加载审批列表
     * @param type 类型
     * @param typeId 审批类型
     * @param status 状态
     * @param onComplete 完成时回调
     */
    public void loadApproves(int type,String typeId,int status,CompleteCallback onComplete){
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "getapprovelist");
        RequestSigner.sign(map);
        map.put("userid", session.getUserId());
        map.put("type", String.valueOf(type));
        map.put("status", String.valueOf(status));
        // typeid is sent only for a non-null, non-empty value, so an empty filter omits the key
        // rather than sending a blank.
        if (null != typeId && !typeId.equals("")){
            map.put("typeid", typeId);
        }
        // Example: with pageIndex 3 the request carries startpage "3" and pagecount "20".
        map.put("startpage",String.valueOf(this.pageIndex.get()));
        map.put("pagecount",String.valueOf(this.pageCount));
        api.getApproves(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context,true,ApproveListCallback.create(this),onComplete));
    }

    public void loadTypes(){
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "getapprovetypelist");
        RequestSigner.sign(map);
        api.getExamineTypes(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, TypeListCallback.create(this)));
    }
}
