/*
 * HttpSubscriber calls onRequestFinished after a request completes or fails, before dismissing
 * progress.
 */
package com.pellevik.activity.network;

/**
 * 类：CompleteCallback
 * 功能：网络请求结束（完成或出错）时的回调
 */
public interface CompleteCallback {

    void onRequestFinished();
}
