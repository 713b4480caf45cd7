package com.pellevik.activity.network.download;

import android.support.annotation.NonNull;
import android.util.Log;

import com.pellevik.activity.exception.CustomizeException;
import com.pellevik.activity.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:downloadApi。通过已有位置数据，直接下载其图(资源)
 */

public class DownloadApi {
    public Retrofit retrofit;

    /**
     * The interceptor is added to the client, so every download made through this instance reports
     * to the same listener.
     */
    public DownloadApi(String baseUrl, ProgressListener listener) {
        ProgressInterceptor interceptor = new ProgressInterceptor(listener);
        OkHttpClient okClient = new OkHttpClient.Builder()
                .a(interceptor)
                .a(true)
                .a(15, TimeUnit.SECONDS)
                .a();
        retrofit = new Retrofit.Builder()
                .baseUrl("http://server.example:8080/service/api/")//baseUrl not important,because of fileUrl
                .a(okClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.a())//rxJava
                .a(retrofit2.a.a.a.a())//converter not important,because the body is read as a stream
                .a();
    }

    /**
     * The body is extracted and written to the file on scheduler threads. The observer is
     * subscribed last and receives the outcome, including write errors.
     */
    public void download(@NonNull String fileUrl, File file, rx.h observer) {
		Log.d("DownloadAPI","download: "+fileUrl);
        retrofit.create(DownloadService.class)
                .downloadFile(fileUrl)
                .b(Schedulers.io())
                .c(Schedulers.io())
                .b(BodyExtractor.getInstance())//download value is body
                .a(Schedulers.computation())
                .a(FileSaver.create(file))//to file
                .a(AndroidSchedulers.a())
                .b(observer);
    }

    /**
     * Runs on the computation thread. The IOException is rethrown unchecked so the Rx chain turns
     * it into an error for the observer.
     */
    static void saveStream(File file, InputStream inputStream) {
        try {
            StorageUtils.writeStreamToFile(inputStream, file);
        } catch (IOException e) {
            e.printStackTrace();
            throw new CustomizeException(e.getMessage(), e);
        }
    }
}
