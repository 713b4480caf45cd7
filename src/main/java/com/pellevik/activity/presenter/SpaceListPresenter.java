/*
 * Pages through the class-space list for the session's class and deletes spaces, reporting results
 * to a DataCallback. setCallback must run before loadSpaces, since every outcome, including the
 * no-request path, goes through that callback. loadSpaces reads the raw response body and parses
 * it with org.json and Gson, keeping totalCount so that pages past the end are refused without a
 * request. deleteSpace goes through HttpSubscriber and DeleteSpaceHandler back into onDeleted,
 * which restarts from page 1. The view advances pageIndex between loads.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.databinding.ObservableInt;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Space;
import com.pellevik.activity.network.ApiService;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.HttpClients;
import com.pellevik.activity.utils.ProgressDialogHelper;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.utils.ServerConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpaceListPresenter {
    private DataCallback<List<Space>> callback;
    private Context context;
    private ApiService api;
    private UserSession session;
    /**
     * True until the first response arrives, so the page check in loadSpaces does not rely on the
     * initial totalCount of 0.
     */
    private boolean firstPage = true;

    public ObservableInt pageIndex = new ObservableInt(1);
    public ObservableInt pageSize = new ObservableInt(10);
    /**
     * Server-reported total number of spaces, updated from each successful response and used to
     * decide whether another page exists.
     */
    public ObservableInt totalCount = new ObservableInt(0);

    /**
     * The delete response itself is ignored: any result that reaches here resets to page 1 and
     * reloads the list from the start.
     */
    void onDeleted(HttpData data) {
        pageIndex.set(1);
        loadSpaces();
    }

    public SpaceListPresenter(Context context) {
        this.context = context;
        session = new UserSession(this.context);
        api = new Retrofit.Builder().baseUrl(ServerConfig.url("app/api/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(HttpClients.getLoggingClient())
                .build().create(ApiService.class);
    }

    public void loadSpaces() {
        // A page is requested when no response has arrived yet, when it is page 1, or when the
        // earlier pages hold fewer items than totalCount. Example: with totalCount 25 and pageSize
        // 10, page 3 gives 20 < 25, so it loads; page 4 gives 30 >= 25, so the end message is
        // reported without a request.
        if (firstPage || pageIndex.get() == 1 || (pageIndex.get()-1) * pageSize.get() < totalCount.get()) {
            Map<String, String> params = new HashMap<>();
            params.put("acttype", "getclassspacelist");
            RequestSigner.sign(params);
            params.put("userid", session.getUserId());
            params.put("classid", session.getClassId());
            params.put("startpage", "" + pageIndex.get());
            params.put("pagecount", "" + pageSize.get());
            ProgressDialogHelper.showProgressDialog(context, "");
            api.getResponseBody(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<okhttp3.ResponseBody>() {
                @Override
                public void onCompleted() { }

                @Override
                public void onError(Throwable e) {
                    callback.onError(e.getMessage());
                }

                @Override
                public void onNext(okhttp3.ResponseBody response) {
                    try {
                        // Cleared on any response, even one that later fails to parse, so
                        // totalCount governs the paging check from then on.
                        firstPage = false;
                        String str = response.string();
                        Log.i("space_list", str);
                        // Failures in reading the body or missing JSON keys fall to the catch
                        // below and reach onError with the exception message.
                        JSONObject _obj = new JSONObject(str);
                        if ( 200 ==  _obj.getInt("code")) {
                            totalCount.set(_obj.getInt("totalcount"));
                            JSONArray jsa = _obj.getJSONArray("spacelist");
                            // An empty first page is still delivered, so the view can show an
                            // empty list; an empty later page means the end has been reached.
                            if (jsa.length() > 0 || pageIndex.get() == 1) {
                                Gson gson = new Gson();
                                // The anonymous TypeToken subclass preserves the generic element
                                // type, so Gson builds Space objects rather than maps.
                                Type type = new TypeToken<ArrayList<Space>>() {
                                }.getType();
                                List<Space> list = gson.fromJson(jsa.toString(), type);
                                callback.onData(list);
                            } else {
                                callback.onError("没有更多了");
                            }
                        } else {
                            // Any code other than 200 passes the server's message text through as
                            // the error.
                            callback.onError(_obj.getString("message"));
                        }
                    } catch (Exception e) {
                        callback.onError(e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
        } else {
            callback.onError("没有更多了");
        }
    }

    public void setCallback(DataCallback<List<Space>> callback) {
        this.callback = callback;
    }

    public void deleteSpace(String spaceId) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "deletespace");
        RequestSigner.sign(params);
        params.put("userid", session.getUserId());
        params.put("spaceid", spaceId);
        api.getHttpData(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context, DeleteSpaceHandler.create(this)));
    }

    public void release() {
        context = null;
        api = null;
    }
}
