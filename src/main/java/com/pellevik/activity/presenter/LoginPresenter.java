/*
 * Logs a user in from two data-bound fields and reports the outcome to the hosting view. The
 * constructor builds its own Retrofit client with an RxJava adapter and a Gson converter. login
 * sends a signed request on an IO thread. On the main thread a 200 code stores the credentials and
 * user in the session before the view is notified, while any other code or a failure shows an
 * error. detach drops the network objects and the context, so login must not be called afterwards,
 * since api is then null.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.databinding.ObservableField;

import com.pellevik.activity.model.entity.User;
import com.pellevik.activity.model.rxentity.XUser;
import com.pellevik.activity.network.ApiService;
import com.pellevik.activity.utils.HttpClients;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.view.primary.App;
import com.pellevik.activity.utils.ServerConfig;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能: 用户登录
 */
public class LoginPresenter {
    /**
     * Two-way bound to the account and password inputs; login reads them when sending, and the
     * reply handler reads them again, so edits made in between are what gets saved.
     */
    public ObservableField<String> account = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    private Context context;
    private LoginView view;
    private UserSession prefs;
    private Retrofit retrofit;
    private ApiService api;

    public LoginPresenter(Context context) {
        this.context = context;
        // The context must implement LoginView, otherwise this cast throws ClassCastException.
        this.view = (LoginView) context;
        this.prefs = App.getInstance().appHelper;
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.url("app/api/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpClients.getLoggingClient())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
        api = retrofit.create(ApiService.class);
    }

    public void login() {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "userlogin");
        // Signing happens while the map holds only acttype; deviceid and the credentials are added
        // after it.
        RequestSigner.sign(params);
        params.put("deviceid", App.getInstance().appHelper.getDeviceId());
        params.put("username", account.get());
        params.put("password", password.get());
        api.getUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((XUser) o);
                    }

                    private void handleResult(XUser result) {
                        // Only code 200 counts as success; the session is written before
                        // onLoginSuccess, so the view can rely on the stored user.
                        if (result.code == 200) {
                            //保存登录凭据
                            prefs.saveAccount(account.get());
                            prefs.savePassword(password.get());
                            User user=result.result;
                            prefs.saveUser(user);
                            // Passes the account, the password and the user id, in that order.
                            view.onLoginSuccess(account.get(), password.get(), user.getUserid());
                        } else {
                            view.showError(result.message);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                    }
                });
    }

    public void detach() {
        api = null;
        retrofit = null;
        context = null;
    }

    public interface LoginView {
        void showError(String message);

        void onLoginSuccess(String userName, String account, String userId);

    }
}
