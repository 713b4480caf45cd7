/*
 * Retrofit declaration of a GET to a caller-given URL whose body is streamed rather than buffered
 * in memory.
 */
package com.pellevik.activity.network.download;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Description:DownloadService
 */

public interface DownloadService {
	@GET
	@Streaming
	Observable<ResponseBody> downloadFile(@Url String fileUrl);
}
