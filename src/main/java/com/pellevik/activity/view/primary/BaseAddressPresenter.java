/*
 * Generic base for presenters that fetch data. The constructor takes the session from App, which
 * must already be created, and builds a Retrofit ApiService with an RxJava call adapter, a Gson
 * converter and a logging client. Results of type T go to the SelectionCallback set with
 * setCallback. After release the callback is null, so subclasses find no receiver.
 */
package com.pellevik.activity.view.primary;

import android.content.Context;
import android.view.LayoutInflater;

import com.pellevik.activity.network.ApiService;
import com.pellevik.activity.utils.HttpClients;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.utils.ServerConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 类：BaseAddressPresenter
 * 功能：请求数据的 Presenter 基类，结果交给 SelectionCallback
 */
public class BaseAddressPresenter<T> {

    protected Context context;

    protected UserSession session;

    protected ApiService api;

    protected SelectionCallback<T> callback;

    protected LayoutInflater inflater;

    public BaseAddressPresenter(Context context) {
        this.context = context;
        this.session = App.getInstance().appHelper;
        this.inflater = LayoutInflater.from(context);
        // Each instance builds its own Retrofit client and service.
        api = new Retrofit.Builder()
                .baseUrl(ServerConfig.url("service/api/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpClients.getLoggingClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public void setCallback(SelectionCallback<T> callback) {
        this.callback = callback;
    }

    public void release() {
        callback = null;
    }

    /**
     * 请求结果回调
     */
    public interface SelectionCallback<T> {
        /**
         * data is the result of type T, delivered together with a message string.
         */
        void onResult(T data, String message);
    }
}
