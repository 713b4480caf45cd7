/*
 * Keeps HTTP cookies per host in a map and mirrors them in a private preferences file so that they
 * outlast the process. The constructor rebuilds the map from three kinds of entries: a comma list
 * of hosts, a comma list of cookie keys for each host, and a hex string of each serialized cookie.
 * add() updates one cookie and rewrites both lists, and get() returns the matching cookies,
 * dropping expired ones along the way. Both methods are synchronized, so two threads never change
 * the map at once.
 */
package com.pellevik.activity.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies kept by host, in memory and in SharedPreferences (each cookie serialized through
 * SerializableOkHttpCookies and stored as hex), so that they survive a restart.
 */
public class CookieStore {
    private static final String PREFS_NAME = "cookie_prefs";
    private static final String HOSTS_KEY = "cookie_hosts";

    private final SharedPreferences prefs;
    /**
     * host -> (cookie key -> cookie)
     */
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public CookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String hosts = prefs.getString(HOSTS_KEY, "");
        // An empty preference splits into one empty string, which the check below skips, so a
        // fresh install loads no hosts.
        for (String host : hosts.split(",")) {
            if (host.isEmpty()) {
                continue;
            }
            Map<String, Cookie> hostCookies = new HashMap<>();
            for (String key : prefs.getString(host, "").split(",")) {
                // A key whose cookie entry is missing or can't be read decodes to null and is left
                // out of the map.
                Cookie cookie = decodeCookie(prefs.getString("cookie_" + host + "_" + key, null));
                if (!key.isEmpty() && cookie != null) {
                    hostCookies.put(key, cookie);
                }
            }
            cookies.put(host, hostCookies);
        }
    }

    /**
     * Stores the cookie under the url's host, replacing one of the same name, domain and path;
     * an expired cookie removes that entry instead.
     */
    public synchronized void add(HttpUrl url, Cookie cookie) {
        String host = url.host();
        // Cookies are told apart by name, domain and path; for example, name sid, domain d and
        // path /p give the key sid@d/p.
        String key = cookieKey(cookie);
        Map<String, Cookie> hostCookies = cookies.get(host);
        if (hostCookies == null) {
            hostCookies = new HashMap<>();
            cookies.put(host, hostCookies);
        }
        SharedPreferences.Editor editor = prefs.edit();
        // A cookie whose expiry time has already passed is removed from both memory and storage
        // instead of being stored.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            hostCookies.remove(key);
            editor.remove("cookie_" + host + "_" + key);
        } else {
            hostCookies.put(key, cookie);
            editor.putString("cookie_" + host + "_" + key, encodeCookie(cookie));
        }
        // Both lists are rewritten on every call, removals included, so a host with no cookies
        // left keeps an empty key list and stays in the host list.
        editor.putString(host, join(hostCookies.keySet()));
        editor.putString(HOSTS_KEY, join(cookies.keySet()));
        editor.apply();
    }

    /**
     * The unexpired cookies stored for the url's host that apply to the url.
     */
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies != null) {
            Iterator<Cookie> iterator = hostCookies.values().iterator();
            while (iterator.hasNext()) {
                Cookie cookie = iterator.next();
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    // Removal goes through the iterator, because removing from the map directly
                    // while iterating would throw ConcurrentModificationException.
                    iterator.remove();
                    // Only the cookie's own entry is deleted. The host's key list still names it
                    // until the next add(), and on reload that key decodes to null and is skipped.
                    prefs.edit().remove("cookie_" + url.host() + "_" + cookieKey(cookie)).apply();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    private static String cookieKey(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    private static String join(Iterable<String> items) {
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(item);
        }
        return builder.toString();
    }

    private static String encodeCookie(Cookie cookie) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new SerializableOkHttpCookies(cookie));
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes.toByteArray()) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static Cookie decodeCookie(String hex) {
        if (hex == null) {
            return null;
        }
        // Two hex digits make one byte, so a 40-character string gives 20 bytes. A non-hex pair
        // makes parseInt throw NumberFormatException, which is not caught here.
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            return ((SerializableOkHttpCookies) in.readObject()).getCookies();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
