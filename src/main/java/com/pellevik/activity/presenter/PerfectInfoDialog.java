/*
 * Dialog that collects a mobile number, an identity name and an invite code, checks them, and
 * submits a signed joinclass request through its own Retrofit client. Buttons are wired through
 * small listener classes that call back into the dialog; the server reply returns through
 * JoinResponseCallback and is passed on to OnPerfectedListener. Callers set that listener before
 * the user submits, call show to open the dialog, and call release when done.
 */
package com.pellevik.activity.presenter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.DialogPerfectBinding;
import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.network.ApiService;
import com.pellevik.activity.network.HttpSubscriber;
import com.pellevik.activity.utils.HttpClients;
import com.pellevik.activity.utils.RegexUtils;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.view.primary.App;
import com.pellevik.activity.utils.ServerConfig;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 完善个人信息对话框
 */

public class PerfectInfoDialog {
    private Dialog dialog;
    private Context context;
    private DialogPerfectBinding binding;
    private OnPerfectedListener listener;
    private UserSession userInfo;

    private ApiService apiService;

    public interface OnPerfectedListener {
        void onPerfected(String result);
    }

    public PerfectInfoDialog(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(this.context);

        // Built per dialog with Gson conversion, an RxJava call adapter and the logging HTTP
        // client, against the app/api/ path of the configured server.
        this.apiService = new Retrofit.Builder()
                .baseUrl(ServerConfig.url("app/api/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(HttpClients.getLoggingClient())
                .build().create(ApiService.class);

        userInfo = App.getInstance().appHelper;

        this.dialog = new Dialog(context, R.style.dialog);
        // Inflated without a parent; the dialog takes the root view as its content.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.dialog_perfect, null, false);
        this.dialog.setContentView(binding.getRoot());

        bindClickListeners();
    }

    private void bindClickListeners(){
        binding.btnCancel.setOnClickListener(DismissClickListener.create(this));
        binding.btnEnsure.setOnClickListener(SubmitClickListener.create(this));
    }

    private void submitJoin(){
        // Checked before any validation, so submitting without setOnPerfectedListener throws as
        // soon as the button is pressed.
        if (this.listener == null){
            throw new RuntimeException("OnPerfectedListener must be implemented");
        }
        String mobile = this.binding.etMobile.getText().toString().trim();
        // Requires 11 digits starting with 1 and a second digit from 3 to 9: 13812345678 passes,
        // while 12812345678 and the ten-digit 1381234567 fail. Validation stops at the first bad
        // field and marks only that one.
        if (TextUtils.isEmpty(mobile) || !RegexUtils.matches(mobile,"^[1](3|4|5|6|7|8|9)[0-9]{9}$")){
            this.binding.etMobile.setError("请输入手机号码");
            return;
        }
        String identity = this.binding.etIdentity.getText().toString().trim();
        if (TextUtils.isEmpty(identity)){
            this.binding.etIdentity.setError("请输入身份名称");
            return;
        }
        String invite = this.binding.etInvite.getText().toString().trim();
        if (TextUtils.isEmpty(invite)){
            this.binding.etInvite.setError("请输入验证码");
            return;
        }
        //请求网络
        String userId = App.getInstance().appHelper.getUserId();
        Map<String,String> params = new HashMap<>();
        // Signing runs on the still empty map, before acttype and the form values are added.
        RequestSigner.sign(params);
        params.put("acttype","joinclass");
        params.put("userid",userId);
        params.put("username",mobile);
        params.put("name",identity);
        params.put("invitecode",invite);

        // Closes before the request is sent, whatever the reply, so another attempt needs show
        // again.
        this.dialog.dismiss();
        apiService.getHttpStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(this.context, JoinResponseCallback.create(this)));
    }

    void handleResult(HttpData data){
        // Passes the message on whatever the code, so the listener must judge success itself.
        this.listener.onPerfected(data.message);
    }

    void onCancelClick(View view){
        this.dialog.dismiss();
    }

    void onSubmitClick(View view){
        this.submitJoin();
    }

    public void show(){
        // An apply status of "2" shows a toast instead of the dialog.
        if (userInfo.getApplyStatus().equals("2")){
            Toast.makeText(context, "您的申请正在审核中，请不要重复提交", Toast.LENGTH_SHORT).show();
        }else {
            this.dialog.show();
        }
    }

    public void setOnPerfectedListener(OnPerfectedListener listener){
        this.listener = listener;
    }

    public void release(){
        // The object cannot be reused afterwards: show and the button handlers reach the nulled
        // fields.
        this.listener = null;
        this.apiService = null;
        this.dialog = null;
        this.binding = null;
        this.context = null;
    }
}
