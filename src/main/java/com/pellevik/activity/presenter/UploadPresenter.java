package com.pellevik.activity.presenter;

import android.content.Context;
import android.util.Log;

import com.pellevik.activity.network.upload.ProgressRequestBody;
import com.pellevik.activity.network.upload.UploadProgressListener;
import com.pellevik.activity.network.upload.UploadService;
import com.pellevik.activity.utils.HttpClients;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.s;
import okhttp3.x;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadPresenter {
    private Context context;
    private UploadCallback callback;

    public interface UploadCallback {
        void onUploadFailed(String message);
        void onScanComplete();
    }

    public UploadPresenter(Context context) {
        this.context = context;
        callback = (UploadCallback) this.context;
    }

    public void uploadFile(Map<String, String> params, File file, UploadProgressListener progressListener) {
        UploadService api = new Retrofit.Builder().baseUrl("http://api.school.example:8080/app/api/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpClients.getClient())
                .build().create(UploadService.class);
        Map<String, okhttp3.x> multiparts = new HashMap<>();
        for (String key : params.keySet()) {
            x value = x.a(s.a("text/plain"), params.get(key));
            multiparts.put(key, value);
        }

        ProgressRequestBody requestBody = new ProgressRequestBody(file, progressListener);
        // The part name carries the file name into the Content-Disposition header
        multiparts.put("upFile\"; filename=\"" + file.getName(), requestBody);

        api.uploadFiles(multiparts).b(Schedulers.io()).a(AndroidSchedulers.mainThread())
                .b(new rx.h<okhttp3.z>() {
                    @Override
                    public void onCompleted() {
                        callback.onScanComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onUploadFailed(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(okhttp3.z response) {
                        try {
                            String str = response.g();
                            Log.i("upload", str);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void uploadFiles(Map<String, String> params, File[] files) {
        UploadService api = new Retrofit.Builder().baseUrl("http://api.school.example:8080/app/api/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpClients.getClient())
                .build().create(UploadService.class);
        Map<String, okhttp3.x> multiparts = new HashMap<>();
        for (String key : params.keySet()) {
            x value = x.a(s.a("text/plain"), params.get(key));
            multiparts.put(key, value);
        }

        if (files != null) {
            for (File file : files) {
                x fileBody = okhttp3.x.a(s.a("multipart/form-data"), file);
                multiparts.put("upFile\"; filename=\"" + file.getName(), fileBody);
            }
        }

        api.uploadFiles(multiparts).b(Schedulers.io()).a(AndroidSchedulers.mainThread())
                .b(new rx.h<okhttp3.z>() {
                    @Override
                    public void onCompleted() {
                        callback.onScanComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onUploadFailed(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(okhttp3.z response) {
                        try {
                            String str = response.g();
                            Log.i("upload", str);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
