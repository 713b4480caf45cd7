/*
 * Loads one user's profile and hands it to the UserInfoView given at construction. It uses the
 * context, apiService, view and subscription inherited from BasePresenter. loadUser keeps its
 * subscription so that cancel can stop it.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.entity.User;
import com.pellevik.activity.model.rxentity.XUser;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.network.RequestParams;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoPresenter extends BasePresenter<UserInfoPresenter.UserInfoView> {

    public interface UserInfoView {
        void onUserLoaded(User user);
    }

    public UserInfoPresenter(Context context, UserInfoView userInfoView) {
        super(context, userInfoView);
    }

    void handleUser(XUser xUser) {
        view.onUserLoaded(xUser.result);
    }

    @Override
    public void cancel() {
        // There is nothing to cancel before the first loadUser. Each loadUser replaces
        // subscription, so only the latest request is cancelled.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * 加载用户信息
     */
    public void loadUser(String userId) {
        RequestParams requestParams = new RequestParams("getuserinfo");
        requestParams.addParam("userid", userId);

        subscription = apiService.getUser(requestParams.params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context,
                        UserInfoCallback.of(this)));
    }

}
