/*
 * Downloads a file over HTTP with progress reporting and writes it to disk. The constructor builds
 * an OkHttp client whose interceptor wraps each response body so the listener sees bytes as they
 * are read. download fetches the URL on the io scheduler, turns the body into a stream, writes it
 * to the file on a computation thread and then passes the stream to the subscriber on the main
 * thread.
 */
package com.pellevik.activity.network.download;

import android.support.annotation.NonNull;
import android.util.Log;

import com.pellevik.activity.exception.CustomizeException;
import com.pellevik.activity.utils.StorageUtils;
import com.pellevik.activity.utils.ServerConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:downloadApi。通过已有位置数据，直接下载其图(资源)
 */

public class DownloadApi {
    public Retrofit retrofit;

    public DownloadApi(String baseUrl, ProgressListener listener) {
        ProgressInterceptor interceptor = new ProgressInterceptor(listener);
        OkHttpClient okClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();
        // The base URL only matters for relative paths; an absolute fileUrl passed through the
        // @Url parameter replaces it.
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.url("service/api/"))//baseUrl not important,because of fileUrl
                .client(okClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//rxJava
                .addConverterFactory(GsonConverterFactory.create())//converter not important,because the body is read as a stream
                .build();
    }

    public void download(@NonNull String fileUrl, File file, Subscriber observer) {
		Log.d("DownloadAPI","download: "+fileUrl);
        retrofit.create(DownloadService.class)
                .downloadFile(fileUrl)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(BodyExtractor.getInstance())//download value is body
                .observeOn(Schedulers.computation())
                .doOnNext(FileSaver.create(file))//to file
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    static void saveStream(File file, InputStream inputStream) {
        try {
            StorageUtils.writeStreamToFile(inputStream, file);
        } catch (IOException e) {
            e.printStackTrace();
            // saveStream declares no checked exception, so the wrapping exception is unchecked and
            // travels through the Rx chain.
            throw new CustomizeException(e.getMessage(), e);
        }
    }
}
