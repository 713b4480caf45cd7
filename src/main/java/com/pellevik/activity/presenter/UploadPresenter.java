/*
 * Sends multipart uploads to the app/api/ endpoint and reports the outcome to the context, which
 * must implement UploadCallback. Both methods turn each string parameter into a text/plain part
 * and add file parts whose map key inserts a filename into the part header. uploadFile wraps its
 * single file in ProgressRequestBody so the given listener can follow it, while uploadFiles sends
 * any number of plain file bodies. Success is reported when the response stream completes; the
 * response text is only logged.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.util.Log;

import com.pellevik.activity.network.upload.ProgressRequestBody;
import com.pellevik.activity.network.upload.UploadProgressListener;
import com.pellevik.activity.network.upload.UploadService;
import com.pellevik.activity.utils.HttpClients;
import com.pellevik.activity.utils.ServerConfig;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadPresenter {
    private Context context;
    private UploadCallback callback;

    public interface UploadCallback {
        void onUploadFailed(String message);
        void onUploadSucceeded();
    }

    public UploadPresenter(Context context) {
        this.context = context;
        // The cast throws ClassCastException at construction if the context does not implement
        // UploadCallback.
        callback = (UploadCallback) this.context;
    }

    public void uploadFile(Map<String, String> params, File file, UploadProgressListener progressListener) {
        // A fresh UploadService is built for each upload. No converter is added, because the
        // response is consumed as a raw ResponseBody.
        UploadService api = new Retrofit.Builder().baseUrl(ServerConfig.url("app/api/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpClients.getClient())
                .build().create(UploadService.class);
        Map<String, okhttp3.RequestBody> multiparts = new HashMap<>();
        for (String key : params.keySet()) {
            RequestBody value = RequestBody.create(MediaType.parse("text/plain"), params.get(key));
            multiparts.put(key, value);
        }

        ProgressRequestBody requestBody = new ProgressRequestBody(file, progressListener);
        // The part name carries the file name into the Content-Disposition header
        multiparts.put("upFile\"; filename=\"" + file.getName(), requestBody);

        api.uploadFiles(multiparts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<okhttp3.ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // Runs once the stream ends without error, after onNext has logged the
                        // body; the response text itself is never inspected.
                        callback.onUploadSucceeded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the call ends here, and only its message reaches the
                        // view.
                        callback.onUploadFailed(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(okhttp3.ResponseBody response) {
                        try {
                            // string() reads the whole body; a read failure is only printed, and
                            // onCompleted still reports success afterwards.
                            String str = response.string();
                            Log.i("upload", str);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void uploadFiles(Map<String, String> params, File[] files) {
        UploadService api = new Retrofit.Builder().baseUrl(ServerConfig.url("app/api/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpClients.getClient())
                .build().create(UploadService.class);
        Map<String, okhttp3.RequestBody> multiparts = new HashMap<>();
        for (String key : params.keySet()) {
            RequestBody value = RequestBody.create(MediaType.parse("text/plain"), params.get(key));
            multiparts.put(key, value);
        }

        // A null array sends only the text parts.
        if (files != null) {
            for (File file : files) {
                // Unlike uploadFile, these bodies carry no progress listener.
                RequestBody fileBody = okhttp3.RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Keys differ only by file name, so two files with the same name map to one key
                // and only the last one is sent.
                multiparts.put("upFile\"; filename=\"" + file.getName(), fileBody);
            }
        }

        api.uploadFiles(multiparts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<okhttp3.ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        callback.onUploadSucceeded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onUploadFailed(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(okhttp3.ResponseBody response) {
                        try {
                            String str = response.string();
                            Log.i("upload", str);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
