/*
 * Stateless shared function that maps a Retrofit response body to its byte stream, which is handed
 * on unread.
 */
package com.pellevik.activity.network.download;

import java.io.InputStream;

import okhttp3.ResponseBody;

import rx.functions.Func1;

/**
 * Description:提取WebServer方法返回的body数据
 */

final class BodyExtractor implements Func1<ResponseBody, InputStream> {
	private BodyExtractor() {
	}

	private static final BodyExtractor instance = new BodyExtractor();

	public static Func1<ResponseBody, InputStream> getInstance() {
		return instance;
	}

	@Override
	public InputStream call(ResponseBody responseBody) {
		return responseBody.byteStream();
	}
}
