/*
 * RxJava Action1 tied to one WelcomeActivity; each emitted value is cast to Long and handed to
 * navigateToLogin.
 */
package com.pellevik.activity.view.activity;

import rx.functions.Action1;

final class WelcomeCountdownListener implements Action1 {

    private final WelcomeActivity activity;

    private WelcomeCountdownListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(WelcomeActivity activity) {
        return new WelcomeCountdownListener(activity);
    }

    @Override
    public void call(Object value) {
        // A value that is not a Long throws ClassCastException at this cast.
        activity.navigateToLogin((Long) value);
    }
}
