/*
 * Sends text fields and optional image and video files to the server as one multipart request,
 * then reports the outcome to the hosting activity through UploadListener. The constructor binds
 * the listener and builds its own Retrofit client. upload() assembles ordered parts, runs the call
 * on an IO thread and handles the reply on the main thread in handleResponse, which reads a JSON
 * code. The current Subscription is kept so that cancel() can stop it.
 */
package com.pellevik.activity.presenter;

import android.content.Context;
import android.util.Log;

import com.pellevik.activity.network.upload.UploadService;
import com.pellevik.activity.utils.HttpClients;
import com.pellevik.activity.utils.ServerConfig;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 文件上传助手
 */

public class FileUploader {
    private Context context;
    private UploadListener listener;
    private Retrofit apiClient;
    private Subscription subscription;

    public FileUploader(Context context) {
        this.context = context;
        if (this.context instanceof UploadListener) {
            listener = (UploadListener) this.context;
        } else {
            // A context that does not implement UploadListener is rejected here, before any client
            // is built.
            throw new RuntimeException("Activity must implements UploadListener");
        }
        // init http request
        apiClient = new Retrofit.Builder()
                .baseUrl(ServerConfig.url("app/api/"))
                .client(HttpClients.getLoggingClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

    }

    public void upload(Map<String, String> parameters, File videoFile, File[] imageFiles) {
        UploadService service = apiClient.create(UploadService.class);
        // A LinkedHashMap keeps the parts in insertion order: text fields first, then images in
        // array order, then the video.
        LinkedHashMap<String, RequestBody> textMap = new LinkedHashMap<>();
        Map<String, RequestBody> partMap = new HashMap<>();
        for (String key : parameters.keySet()) {
            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), parameters.get(key));
            partMap.put(key, body);
            textMap.put(key, body);
        }
        // the part key carries the file name into the multipart Content-Disposition header
        if (imageFiles != null) {
            for (File file : imageFiles) {
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Two images with the same file name produce the same key, so the later one
                // replaces the earlier one in the map.
                String key = "imageFile\"; filename=\"" + file.getName();
                partMap.put(key, imageBody);
                textMap.put(key, imageBody);
            }
        }
        if (videoFile != null) {
            RequestBody videoBody = RequestBody.create(MediaType.parse("multipart/form-data"), videoFile);
            String key = "videoFile\"; filename=\"" + videoFile.getName();
            partMap.put(key, videoBody);
            textMap.put(key, videoBody);
        }
        // Each call replaces subscription, so cancel() reaches only the most recent upload.
        subscription = service.uploadFiles(textMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures report the Throwable's message, which can be null.
                        listener.onUploadError(e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleResponse(responseBody);
                    }
                });
    }

    private void handleResponse(ResponseBody responseBody) {
        try {
            // string() consumes the body, so it is read once and the text is reused for both the
            // log and the parse.
            String s = responseBody.string();
            Log.i("upload", s);
            // For example, {"code":200} calls onUploadSucceeded, while
            // {"code":500,"message":"busy"} passes busy to onUploadError. A missing code or an
            // unparsable body lands in the catch below.
            JSONObject jsonObject = new JSONObject(s);
            if (200 == jsonObject.getInt("code")) {
                listener.onUploadSucceeded();
            } else {
                listener.onUploadError(jsonObject.getString("message"));
            }
        } catch (Exception e) {
            listener.onUploadError(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Cancels the upload under way, so that neither of its callbacks runs.
     */
    public void cancel() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public interface UploadListener {
        void onUploadSucceeded();

        void onUploadError(String errorMessage);
    }
}
