/*
 * RxJava subscriber for the ApiService observables. onStart posts a show message to an
 * HttpDialogHandler. onNext passes a reply with code 200 to the ResultCallback and otherwise
 * toasts the server message. onCompleted or onError notifies the CompleteCallback, then posts a
 * dismiss. Cancelling the dialog calls cancel, which unsubscribes so no later result is delivered.
 */
package com.pellevik.activity.network;

import android.content.Context;
import android.widget.Toast;

import com.pellevik.activity.R;
import com.pellevik.activity.model.HttpData;

import rx.Subscriber;

/**
 * 类：HttpSubscriber
 * 功能：订阅者，处理返回的数据
 */
public class HttpSubscriber<T extends HttpData> extends Subscriber implements Cancellable {

    private Context context;

    /**
     * Set to null once a dismiss is posted, so a second end event posts nothing and a later
     * onStart shows nothing.
     */
    private HttpDialogHandler progressHandler;

    private boolean showProgressEnabled = true;

    private ResultCallback callback;

    private CompleteCallback completeCallback;

    public HttpSubscriber(Context context, ResultCallback<T> callback) {
        this.callback = callback;
        this.context = context;
        progressHandler = new HttpDialogHandler(context, this, true);
    }

    /**
     * Chains to the two-argument constructor, so the dialog is always cancelable; only whether it
     * is shown changes.
     */
    public HttpSubscriber(Context context, boolean showProgressEnabled, ResultCallback<T> callback) {
        this(context, callback);
        this.context = context;
        this.showProgressEnabled = showProgressEnabled;
    }

    public HttpSubscriber(Context context, boolean showProgressEnabled,
                          ResultCallback<T> callback, CompleteCallback completeCallback) {
        this(context, callback);
        this.context = context;
        this.completeCallback = completeCallback;
        this.showProgressEnabled = showProgressEnabled;
    }

    private void showProgress() {
        if (progressHandler != null && showProgressEnabled) {
            progressHandler.obtainMessage(1).sendToTarget();
        }
    }

    private void dismissProgress() {
        if (progressHandler != null) {
            progressHandler.obtainMessage(2).sendToTarget();
            progressHandler = null;
        }
    }

    @Override
    public void cancel() {
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }

    public void handleResult(T t) {
        // Example: code 200 goes to callback.onResult; code 500 shows t.message in a toast, and
        // the callback is not called.
        if (t.code.intValue() == 200) {
            callback.onResult(t);
        } else {
            Toast.makeText(context, t.message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCompleted() {
        if (completeCallback != null) {
            completeCallback.onRequestFinished();
        }
        dismissProgress();
    }

    @Override
    public void onError(Throwable e) {
        // Reached on transport failures, HTTP errors and conversion errors; the ResultCallback
        // gets nothing in this case.
        Toast.makeText(context, R.string.Network_error, Toast.LENGTH_SHORT).show();
        if (completeCallback != null) {
            completeCallback.onRequestFinished();
        }
        dismissProgress();
    }

    @Override
    public void onNext(Object o) {
        // Unchecked cast: the class extends the raw Subscriber, so the element type is only
        // assumed to be T.
        handleResult((T)o);
    }

    @Override
    public void onStart() {
        showProgress();
    }
}
