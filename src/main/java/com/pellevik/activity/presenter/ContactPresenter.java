/*
 * Fetches the address list for the current user's class and passes the contacts to a
 * caller-supplied DataCallback. It builds its own Retrofit ApiService with RxJava call adapters,
 * Gson conversion and a logging client instead of using a base presenter. A caller sets the
 * callback, calls loadContacts, and calls release when done. After release, loadContacts throws
 * NullPointerException on the null session.
 */
package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.entity.Contact;
import com.pellevik.activity.model.rxentity.XContacts;
import com.pellevik.activity.network.ApiService;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.HttpClients;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.utils.ServerConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

public class ContactPresenter {

    private Context context;
    private UserSession userSession;
    private ApiService apiService;
    private DataCallback<List<Contact>> contactsCallback;

    public ContactPresenter(Context context) {
        this.context = context;
        this.userSession = new UserSession(this.context);
        // Every ContactPresenter builds a separate Retrofit instance against the service/api/ path
        // from ServerConfig.
        this.apiService =new retrofit2.Retrofit.Builder()
                .baseUrl(ServerConfig.url("service/api/"))
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(HttpClients.getLoggingClient())
                .build()
                .create(ApiService.class);
    }

    private void showContacts(XContacts contacts){
        // Without a callback the loaded list is discarded. setCallback may come before or after
        // loadContacts, as long as it runs before the response arrives.
        if (contactsCallback!=null)
            contactsCallback.onData(contacts.addresslist);
    }

    public void loadContacts(){
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "getaddresslist");
        RequestSigner.sign(params);
        params.put("userid", userSession.getUserId());
        params.put("classid", userSession.getClassId());
        apiService.getContacts(params)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(context,this::showContacts));
    }

    public void setCallback(DataCallback<List<Contact>> dataCallback){
        this.contactsCallback = dataCallback;
    }

    public void release(){
        apiService = null;
        userSession = null;
        contactsCallback = null;
        context = null;
    }
}
