/*
 * Loads the mental teacher list through the api and session inherited from BaseAddressPresenter
 * and shows it on the hosting context, which must implement MentalTeacherView. loadTeachers sends
 * the request on an IO thread, and MentalTeacherListCallback brings the result to onTeachers on
 * the main thread.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.entity.MentalTeacher;
import com.pellevik.activity.model.rxentity.XMentalTeachers;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.BaseAddressPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MentalTeacherPresenter extends BaseAddressPresenter {

    // the hosting context doubles as the view
    private MentalTeacherView view = (MentalTeacherView) context;

    /**
     * The view field initializer runs only after super(context) returns, so its cast sees the
     * context the base constructor has set up. A context that is not a MentalTeacherView throws
     * ClassCastException during construction.
     */
    public MentalTeacherPresenter(Context context) {
        super(context);
    }

    void onTeachers(XMentalTeachers teachers) {
        if (teachers.code == 200) {
            view.showTeachers(teachers.mentalteacherlist);
        } else {
            view.showError(teachers.message);
        }
    }

    public void loadTeachers() {
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "getmentalteacherlist");
        RequestSigner.sign(map);
        map.put("userid", session.getUserId());
        api.getMentalTeachers(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, MentalTeacherListCallback.create(this)));
    }

    public interface MentalTeacherView {
        void showTeachers(List<MentalTeacher> list);

        void showError(String msg);
    }
}
