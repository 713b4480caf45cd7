/*
 * Application that publishes itself as a static instance, creates the user session that other
 * classes read through appHelper, and tracks every live activity through lifecycle callbacks so
 * finishAll can close them together. getInstance returns null until onCreate has run.
 */
package com.pellevik.activity.view.primary;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.pellevik.activity.helper.AppSession;
import com.pellevik.activity.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 类：App
 * 功能：应用入口，持有用户会话与打开的页面
 */
public class App extends Application {

    /**
     * Set in onCreate; code running before the application is created sees null.
     */
    private static App instance;

    public UserSession appHelper;

    /**
     * Added on create and removed on destroy, so it holds the activities not yet destroyed.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appHelper = new UserSession(this);
        // Called at startup; the returned object is not kept.
        AppSession.getInstance();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * 关闭所有打开的页面
     */
    public void finishAll() {
        // Loops over a copy, so removals from onActivityDestroyed cannot change the list while it
        // is walked.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
