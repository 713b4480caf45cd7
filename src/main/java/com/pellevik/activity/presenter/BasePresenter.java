/*
 * Shared base for presenters that talk to the server through Retrofit. Each instance takes the
 * user session from the application object and builds its own Retrofit client with the RxJava call
 * adapter, a logging HTTP client and Gson conversion. It then creates ApiService from that client.
 * Subclasses keep their latest request in subscription and release it in cancel.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.widget.Toast;

import com.pellevik.activity.network.ApiService;
import com.pellevik.activity.utils.HttpClients;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.view.primary.App;
import com.pellevik.activity.utils.ServerConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Subscription;

public abstract class BasePresenter<T> {

    protected Subscription subscription;
    protected Context context;
    protected UserSession userManager;
    protected Retrofit retrofit;
    protected ApiService apiService;
    protected T view;

    public BasePresenter(Context context, T view) {
        this.context = context;
        this.view = view;
        this.userManager = App.getInstance().appHelper;
        // A new Retrofit instance and a new ApiService are built for each presenter instance; they
        // are not shared between presenters.
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.url("service/api/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpClients.getLoggingClient())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Each subclass decides how to stop its pending request.
     */
    public abstract void cancel();

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
