/*
 * OkHttp cookie jar that keeps cookies in a CookieStore tied to the application instance, so
 * App.getInstance must be ready when a jar is created. Response cookies are added one by one under
 * the response URL; a null or empty list adds nothing.
 */
package com.pellevik.activity.utils;

import com.pellevik.activity.view.primary.App;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Description: 网络访问添加cookie的PersistentCookieJar
 */
public class PersistentCookieJar implements CookieJar {
	private final CookieStore cookieStore=new CookieStore(App.getInstance());
	@Override public List<Cookie> loadForRequest(HttpUrl url) {
		return cookieStore.get(url);
	}
	@Override public void saveFromResponse(HttpUrl url, List<Cookie> fromNetWorkcookies) {
		if (fromNetWorkcookies != null && fromNetWorkcookies.size() > 0) {
			for (Cookie cookie : fromNetWorkcookies) {
				cookieStore.add(url, cookie);
			}
		}
	}
}
