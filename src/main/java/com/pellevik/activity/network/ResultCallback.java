/*
 * Receives the parsed reply, only when its code is 200, through HttpSubscriber.handleResult.
 */
package com.pellevik.activity.network;

/**
 * 类：ResultCallback
 * 功能：网络请求结果的回调
 */

public interface ResultCallback<T> {

    void onResult(T t);

}
