package com.pellevik.activity.network;

/**
 * 类：Cancellable
 * 功能：取消接口
 */
public interface Cancellable {

    /**
     * 取消
     */
    void cancel();
}
