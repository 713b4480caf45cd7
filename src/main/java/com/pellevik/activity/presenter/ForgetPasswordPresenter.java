/*
 * Drives a password-reset screen through data-binding fields: the user name, the returned user id
 * and captcha, and the screen title. onVerifyCodeLoaded fills userId and captcha from a
 * verify-code response. updatePassword must come after it, because it sends userId together with
 * the new password. On a 200 response the session is cleared, the login screen is started and the
 * current activity is finished.
 */
package com.pellevik.activity.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.rxentity.XVerifyCode;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.activity.user.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPasswordPresenter extends BasePresenter {

    public ObservableField<String> username = new ObservableField<>();
    public ObservableField<String> captcha = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> userId = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();

    public ForgetPasswordPresenter(Context context) {
        // No view object is passed; state is exposed through the observable fields, so the
        // inherited view stays null.
        super(context, null);
        title.set("忘记密码");
    }

    /**
     * Package-level bridges that let result callbacks reach the private handlers.
     */
    static void onPasswordUpdatedStatic(ForgetPasswordPresenter presenter, HttpData data) {
        presenter.onPasswordUpdated(data);
    }

    static void onVerifyCodeLoadedStatic(ForgetPasswordPresenter presenter, XVerifyCode data) {
        presenter.onVerifyCodeLoaded(data);
    }

    private void onVerifyCodeLoaded(XVerifyCode data) {
        userId.set(data.getUserid());
        captcha.set(data.getCaptcha());
    }

    private void onPasswordUpdated(HttpData data) {
        // Any code other than 200 leaves the screen unchanged and shows no message here.
        if (data.code == 200) {
            showToast("修改密码成功，请重新登录");
            userManager.clear();
            Intent intent = new Intent(context, LoginActivity.class);
            // The context must be an Activity, since the next step casts it to one to finish the
            // screen once the login screen has been started.
            context.startActivity(intent);
            ((Activity) context).finish();
        }
    }

    @Override
    public void cancel() {
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }

    /**
     * The password and the verification code come from the arguments, while the user name and
     * userId come from the bound fields; userId is null until a verify-code response has been
     * handled.
     */
    public void updatePassword(String password, String verifyCode) {
        Map<String, String> params = new HashMap<>();
        RequestSigner.sign(params);
        params.put("acttype", "updatepassword");
        params.put("userid", userId.get());
        params.put("captcha", verifyCode);
        params.put("username", username.get());
        params.put("password", password);
        subscription = apiService.getHttpResult(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, HttpDataCallback.create(this)));
    }

    public void requestCaptcha() {
        Map<String, String> params = new HashMap<>();
        RequestSigner.sign(params);
        params.put("acttype", "getcaptcha");
        params.put("type", "1");
        params.put("username", username.get());
        subscription = apiService.getVerifyCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context, VerifyCodeCallback.create(this)));
    }
}
