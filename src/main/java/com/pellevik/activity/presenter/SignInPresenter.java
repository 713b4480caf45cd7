/*
 * Handles one attendance record for the current user: loading its details, and signing in or out
 * with an address. Each call builds the request for its action, runs it on the IO scheduler and
 * returns on the main thread to an inline callback. Sign-in and sign-out show the server message
 * as a toast and tell the view the new state: true after signing in, false after signing out. All
 * three share the subscription field, so cancel stops only the most recent call.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Attendance;
import com.pellevik.activity.model.rxentity.XAttendanceData;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.network.RequestParams;
import com.pellevik.activity.network.ResultCallback;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignInPresenter extends BasePresenter<SignInPresenter.SignInView> {

    /**
     * showSignState receives the state after a sign action, and showSignInfo receives the record
     * loaded by loadSignInfo.
     */
    public interface SignInView {
        void showSignState(boolean isSigned);

        void showSignInfo(Attendance attendance);
    }

    public SignInPresenter(Context context, SignInView view) {
        super(context, view);
    }

    @Override
    public void cancel() {
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }

    public void loadSignInfo(String signId) {
        RequestParams params = new RequestParams("getsignedinfo");
        params.addParam("userid", userManager.getUserId());
        params.addParam("signedid", signId);
        // The response arrives as XAttendanceData, and only its signed record is passed to the
        // view.
        subscription = apiService.getAttendanceData(params.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, new ResultCallback<XAttendanceData>() {
                    @Override
                    public void onResult(XAttendanceData response) {
                        view.showSignInfo(response.signed);
                    }
                }));
    }

    public void signIn(String signId, String address) {
        RequestParams params = new RequestParams("signed");
        params.addParam("userid", userManager.getUserId());
        params.addParam("signedid", signId);
        params.addParam("address", address);
        // Replacing subscription means that a detail load still pending can no longer be stopped
        // through cancel.
        subscription = apiService.getHttpData(params.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, new ResultCallback<HttpData>() {
                    @Override
                    public void onResult(HttpData response) {
                        // showSignState(true) runs only from onResult, after the message is shown
                        // as a toast.
                        showToast(response.message);
                        view.showSignState(true);
                    }
                }));
        
    }

    /**
     * Same request shape as signIn but with the action "signedout"; the view's state is set to
     * false when the result arrives.
     */
    public void signOut(String signId, String address) {
        RequestParams signOut = new RequestParams("signedout");
        signOut.addParam("userid", userManager.getUserId());
        signOut.addParam("signedid", signId);
        signOut.addParam("address", address);
        subscription = apiService.getHttpData(signOut.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, new ResultCallback<HttpData>() {
                    @Override
                    public void onResult(HttpData response) {
                        showToast(response.message);
                        view.showSignState(false);
                    }
                }));
    }
}
