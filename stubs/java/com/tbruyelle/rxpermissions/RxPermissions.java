// Stand-in for the com.tbruyelle RxPermissions library (the library is not served here).
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.Subscriber;

/**
 * Asks Android for runtime permissions. request(...) emits one Boolean, true when every permission
 * is granted, then completes. Permissions already granted are answered at once; otherwise, for an
 * Activity, Android's permission dialog is shown (through a headless fragment) and its answer is
 * emitted on the main thread. Without an Activity nothing can be asked and the current state is
 * emitted.
 */
public class RxPermissions {
    private static final int REQUEST_CODE = 0x5250;

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (allGranted(permissions) || Build.VERSION.SDK_INT < 23 || !(context instanceof Activity)) {
                    emit(subscriber, allGranted(permissions));
                    return;
                }
                Activity activity = (Activity) context;
                FragmentManager manager = activity.getFragmentManager();
                PermissionFragment fragment = new PermissionFragment();
                fragment.subscriber = subscriber;
                try {
                    manager.beginTransaction().add(fragment, "RxPermissions" + System.identityHashCode(fragment)).commit();
                    manager.executePendingTransactions();
                } catch (IllegalStateException e) {
                    // The activity is finishing or has saved its state: nobody can be asked now.
                    emit(subscriber, false);
                    return;
                }
                fragment.requestPermissions(permissions, REQUEST_CODE);
            }
        });
    }

    private static void emit(Subscriber<? super Boolean> subscriber, boolean granted) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(granted);
            subscriber.onCompleted();
        }
    }

    /** Receives the answer of Android's permission dialog, then removes itself. */
    public static class PermissionFragment extends Fragment {
        Subscriber<? super Boolean> subscriber;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
            if (requestCode != REQUEST_CODE || subscriber == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            emit(subscriber, granted);
            subscriber = null;
            if (isAdded()) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
