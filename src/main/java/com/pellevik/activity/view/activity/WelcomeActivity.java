/*
 * Shows a full-screen splash, starts a session when none is stored, and after one second opens the
 * login screen and closes itself. The timer subscription is kept so onDestroy can cancel it, which
 * stops a pending jump to login if the screen goes away first.
 */
package com.pellevik.activity.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityWelcomeBinding;
import com.pellevik.activity.presenter.WelcomeViewModel;
import com.pellevik.activity.utils.RequestSigner;
import com.pellevik.activity.view.activity.user.LoginActivity;
import com.pellevik.activity.view.primary.App;
import com.pellevik.activity.view.primary.BaseActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class WelcomeActivity extends BaseActivity {
    private WelcomeViewModel presenter4;
    private Subscription timerSubscription;

    /**
     * The emitted timer value is ignored; finish keeps the splash out of the back stack.
     */
    void navigateToLogin(Long second) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWelcomeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding.setActivity(this);
        String sessionId = App.getInstance().appHelper.getSessionId();
        // Only an empty or missing stored session id starts a new session.
        if (TextUtils.isEmpty(sessionId)) {
            RequestSigner.initSession(this, App.getInstance().appHelper);
        }
        presenter4 = new WelcomeViewModel(this);
        binding.setViewModel(presenter4);

        // opens the login screen after one second
        timerSubscription = Observable.timer(1, TimeUnit.SECONDS).subscribe(this::navigateToLogin);
    }

    @Override
    protected void onDestroy() {
        // Null only if onCreate did not get as far as starting the timer.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        presenter4.release();
        presenter4 = null;
        super.onDestroy();
    }
}
