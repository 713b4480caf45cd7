/*
 * OkHttp interceptor that lets the request proceed unchanged, then rebuilds the response with its
 * body wrapped in a ProgressResponseBody, so the one listener hears about reads of every response
 * through the client.
 */
package com.pellevik.activity.network.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Description:interceptor that wraps the response body so that download progress is reported
 */

public class ProgressInterceptor implements Interceptor {

    private ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), listener))
                .build();
    }
}
