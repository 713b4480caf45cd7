// Stand-in for the Hyphenate chat SDK's EMCallBack (the library is not served here).
package com.hyphenate;

/** Result of an asynchronous chat call such as login or logout. */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
