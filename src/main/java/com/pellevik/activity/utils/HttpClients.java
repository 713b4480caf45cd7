/*
 * Holds two lazily created OkHttp clients with a 10-second connect and 30-second read timeout,
 * each with its own PersistentCookieJar; the second also logs its calls. Each getter builds its
 * client on the first call and returns that same instance afterwards.
 */
package com.pellevik.activity.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Description:HttpClients
 */
public class HttpClients {
	private static OkHttpClient loggingClient;
	private static OkHttpClient client;

	public static OkHttpClient getClient(){
		if (client == null) {
			PersistentCookieJar cookieJar = new PersistentCookieJar();
			OkHttpClient okHttpClient = new OkHttpClient.Builder()
					.connectTimeout(10000L, TimeUnit.MILLISECONDS)
					.readTimeout(30000L, TimeUnit.MILLISECONDS)
					.cookieJar(cookieJar)
					.build();
			client=okHttpClient;
		}
		return client;
	}
	public static OkHttpClient getLoggingClient(){
		if (loggingClient == null) {
			//日志显示级别
			HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
			//新建log拦截器
			HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
			// BODY level logs request and response lines, headers and bodies.
			loggingInterceptor.setLevel(level);
			PersistentCookieJar cookieJar = new PersistentCookieJar();
			OkHttpClient okHttpClient = new OkHttpClient.Builder()
					.addInterceptor(loggingInterceptor)
					.connectTimeout(10000L, TimeUnit.MILLISECONDS)
					.readTimeout(30000L, TimeUnit.MILLISECONDS)
					.cookieJar(cookieJar)
					.build();
			loggingClient=okHttpClient;
		}
		return loggingClient;
	}
}
