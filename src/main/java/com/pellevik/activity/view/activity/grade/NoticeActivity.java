/*
 * Shows the notice types of the current user's class in a vertical list that switches to an empty
 * view when it has no rows. onCreate wires the list, then sends one signed "getnoticelist" request
 * built from the session's user and class ids. The reply is read as a raw body and parsed by hand:
 * a code of 200 and a non-empty "noticelist" array replace the adapter's rows. A progress dialog
 * covers the request and closes on completion or error.
 */
package com.pellevik.activity.view.activity.grade;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityNoticeBinding;
import com.pellevik.activity.model.entity.NoticeType;
import com.pellevik.activity.network.ApiService;
import com.pellevik.activity.utils.HttpClients;
import com.pellevik.activity.utils.ProgressDialogHelper;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.utils.UserSession;
import com.pellevik.activity.view.adapter.NoticeTypeAdapter;
import com.pellevik.activity.view.primary.App;
import com.pellevik.activity.view.primary.BaseActivity;
import com.pellevik.activity.view.widget.EmptyRecyclerView;
import com.pellevik.activity.view.widget.MyDecoration;
import com.pellevik.activity.utils.ServerConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticeActivity extends BaseActivity {

    private ActivityNoticeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice);
        binding.setActivity(this);
        toolbar = binding.toolBar;
        titleView = binding.title;
        setToolbar("公告", true);
        initSystemBar();

        EmptyRecyclerView recyclerView = binding.recyclerView;
        // EmptyRecyclerView shows binding.emptyView while the adapter has no rows. Before the
        // response arrives, that covers the initial state.
        recyclerView.setEmptyView(binding.emptyView);
        // The adapter starts with null. Later rows go into its noticeTypes list, which must
        // therefore exist by the time handleResponse runs.
        NoticeTypeAdapter adapter = new NoticeTypeAdapter(this, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        MyDecoration decoration = new MyDecoration(this, 0);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(decoration);

        // No converter factory is added. getResponseBody returns a raw ResponseBody, which
        // Retrofit handles itself, and the JSON is parsed manually below.
        ApiService apiService = new Retrofit.Builder()
                .baseUrl(ServerConfig.url("app/api/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpClients.getLoggingClient())
                .build()
                .create(ApiService.class);
        UserSession session = App.getInstance().appHelper;
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "getnoticelist");
        map.put("userid", session.getUserId());
        map.put("classid", session.getClassId());
        // Signing runs after every key is in the map, so userid and classid are present when it is
        // applied.
        RequestSigner.sign(map);

        ProgressDialogHelper.showProgressDialog(this, "");
        apiService.getResponseBody(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody> () {
                    @Override
                    public void onNext(ResponseBody res) {
                        handleResponse(res);
                    }

                    @Override
                    public void onCompleted() {
                        ProgressDialogHelper.dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProgressDialogHelper.dismissProgressDialog();
                    }

                    // A failure to read or parse the body is caught here, logged and turned into a
                    // toast. A non-200 code or an empty array changes nothing and shows no
                    // message.
                    private void handleResponse(ResponseBody response) {
                        try {
                            String text = response.string();
                            Log.i("get_notice_type",
                                    text);
                            JSONObject json =  new JSONObject(text);
                            int code = json.getInt("code");
                            if (200 == code) {
                                JSONArray array = json.getJSONArray("noticelist");
                                if (array.length() > 0) {
                                    Gson gson = new Gson();
                                    // The TypeToken subclass keeps the generic element type, so
                                    // Gson builds NoticeType objects rather than plain maps.
                                    Type type = new TypeToken<ArrayList<NoticeType>>(){}.getType();
                                    List<NoticeType> types =
                                            gson.fromJson(array.toString(), type);
                                    // The rows are cleared before adding, so the list always holds
                                    // the latest response only.
                                    adapter.noticeTypes.clear();
                                    adapter.noticeTypes.addAll(types);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("加载失败");
                        }
                    }
                });
    }
}
