package com.pellevik.activity.network.download;

import okhttp3.ResponseBody;

import retrofit2.b.f;
import retrofit2.b.u;
import retrofit2.b.v;

import rx.b_2;

/**
 * Description:DownloadService
 */

public interface DownloadService {
	/**
	 * Returns the raw body so it can be streamed to a file.
	 */
	@f
	@u
	b_2<ResponseBody> downloadFile(@v String fileUrl);
}
