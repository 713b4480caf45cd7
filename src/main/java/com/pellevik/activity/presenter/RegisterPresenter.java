/*
 * Drives registration. requestCaptcha asks the server for a verification code for a user name, and
 * register submits the user name, password, code and device id. Both requests run on an IO thread
 * and report on the main thread, where CaptchaConsumer and RegisterConsumer pass the responses to
 * onCaptchaResult and onUserResult. Those forward the responses to the RegisterView the context
 * must implement. The constructor builds its own Retrofit client and ApiService.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.util.Log;

import com.pellevik.activity.model.entity.User;
import com.pellevik.activity.model.rxentity.XUser;
import com.pellevik.activity.model.rxentity.XVerifyCode;
import com.pellevik.activity.network.ApiService;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.HttpClients;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.primary.App;
import com.pellevik.activity.utils.ServerConfig;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenter {

    private Context context;
    private RegisterView view;
    private Retrofit retrofitClient;
    private ApiService api;

    public RegisterPresenter(Context context) {
        this.context = context;
        // Throws ClassCastException unless the context implements RegisterView.
        view = (RegisterView) this.context;
        // The base URL comes from ServerConfig.url("api/"). The Rx call adapter lets ApiService
        // methods return Observables, and Gson turns response JSON into the X* types.
        retrofitClient = new Retrofit.Builder()
                .baseUrl(ServerConfig.url("api/"))
                .client(HttpClients.getLoggingClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
        api = retrofitClient.create(ApiService.class);
    }

    void onUserResult(XUser result) {
        view.showUser(result.result);
    }

    void onCaptchaResult(XVerifyCode result) {
        view.showCaptcha(result.getCaptcha());
    }

    public void requestCaptcha(String userName) {
        Map<String, String> map = new HashMap<>();
        RequestSigner.sign(map);
        map.put("username", userName);
        map.put("acttype", "getcaptcha");
        map.put("type", "3");
        // Logs the finished parameter map at info level under the tag "param".
        Log.i("param", map.toString());
        api.getVerifyCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, CaptchaConsumer.create(this)));
    }

    public void register(String userName, String password, String captcha) {
        String deviceId = App.getInstance().appHelper.getDeviceId();
        // Without a device id, registration stops here: the view gets an error message and no
        // request is sent.
        if (deviceId == null) {
            view.showError("未获取到设备信息");
            return;
        }

        Map<String, String> map = new HashMap<>();
        RequestSigner.sign(map);
        map.put("acttype", "userregister");
        map.put("username", userName);
        map.put("usertype", "1");
        map.put("password", password);
        map.put("deviceid", deviceId);
        map.put("smscode", captcha);

        api.getUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, RegisterConsumer.create(this)));
    }

    public interface RegisterView {
        void showError(String msg);

        void showUser(User result);

        void showCaptcha(String captcha);
    }

}
