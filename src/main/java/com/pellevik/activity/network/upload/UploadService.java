/*
 * Multipart POST to v2.ywt, relative to the Retrofit base URL; each map entry becomes one part
 * named by its key.
 */
package com.pellevik.activity.network.upload;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * Description:上传文件Service
 */

public interface UploadService {
    @Multipart
    @POST("v2.ywt")
    Observable<ResponseBody> uploadFiles(@PartMap Map<String, RequestBody> images);
}
