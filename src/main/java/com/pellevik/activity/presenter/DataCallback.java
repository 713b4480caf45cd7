/*
 * Generic callback contract: onData receives a typed result and onError receives a message.
 */
package com.pellevik.activity.presenter;

public interface DataCallback<T> {
    void onData(T t);
    void onError(String errorMessage);
}
