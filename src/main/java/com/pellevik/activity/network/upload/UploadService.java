package com.pellevik.activity.network.upload;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.b.k;
import retrofit2.b.n;
import retrofit2.b.q;

import rx.b_2;

/**
 * Description:上传文件Service
 */

public interface UploadService {
    /**
     * Values are RequestBody, so ProgressRequestBody instances can be passed in to report upload
     * progress.
     */
    @k
    @n(a = "v2.ywt")
    b_2<ResponseBody> uploadFiles(@q Map<String, RequestBody> images);
}
