package com.pellevik.activity.presenter;

import android.content.Context;

import com.pellevik.activity.model.entity.Contact;
import com.pellevik.activity.model.rxentity.XContacts;
import com.pellevik.activity.network.ApiService;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.HttpClients;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.UserSession;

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
        this.apiService =new retrofit2.l.a()
                .a("http://app.school.example:8080/service/api/")
                .a(retrofit2.adapter.rxjava.d.a())
                .a(retrofit2.a.a.a.a())
                .a(HttpClients.getLoggingClient())
                .a()
                .a(ApiService.class);
    }

    private void showContacts(XContacts contacts){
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
                .b(Schedulers.io())
                .a(rx.a.b.a.a())
                .b(new HttpSubscriber<>(context,this::showContacts));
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
