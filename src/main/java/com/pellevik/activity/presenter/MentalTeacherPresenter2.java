/*
 * Loads the mental teacher list page by page and reports it to the hosting context, which must
 * implement MentalTeacherCallback. loadTeachers builds and signs the request with the session, api
 * and context inherited from BaseAddressPresenter. MentalTeachersHandler routes the parsed reply
 * back into onTeachersLoaded, which records how many items came back and forwards either the list
 * or the server message. This class only reads pageIndex; the view advances it between loads.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.databinding.ObservableInt;

import com.pellevik.activity.model.entity.MentalTeacher;
import com.pellevik.activity.model.rxentity.XMentalTeachers;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MentalTeacherPresenter2 extends BaseAddressPresenter<List<MentalTeacher>> {
    private MentalTeacherCallback callback;
    private int pageSize = 20;
    public ObservableInt pageIndex = new ObservableInt(1);
    /**
     * Size of the last successful page, or -1 before any page has loaded, so the end-of-list check
     * in loadTeachers stays off until a real count exists.
     */
    private int loadedCount = -1;

    public interface MentalTeacherCallback {
        void onLoaded(List<MentalTeacher> items);
        void onFailed(String message);
    }

    public MentalTeacherPresenter2(Context context) {
        super(context);
        // The cast throws ClassCastException at construction if the context does not implement
        // MentalTeacherCallback.
        callback = (MentalTeacherCallback) this.context;
    }

    void onTeachersLoaded(XMentalTeachers teachers) {
        // Only a code of 200 updates loadedCount, so a failed reply leaves the previous count in
        // force.
        if (teachers.code == 200) {
            loadedCount = teachers.mentalteacherlist.size();
            callback.onLoaded(teachers.mentalteacherlist);
        } else {
            callback.onFailed(teachers.message);
        }
    }

    public void loadTeachers(CompleteCallback completeCallback) {
        // A short previous page means there is nothing more to load
        if (pageIndex.get() > 1 && loadedCount >= 0 && loadedCount < pageSize) {
            callback.onFailed("没有更多了");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("acttype", "getmentalteacherlist");
            RequestSigner.sign(params);
            params.put("userid", session.getUserId());
            params.put("startpage", String.valueOf(pageIndex.get()));
            params.put("pagecount", String.valueOf(pageSize));
            api.getMentalTeachers(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new HttpSubscriber<>(context, true, MentalTeachersHandler.create(this), completeCallback));
        }
    }
}
