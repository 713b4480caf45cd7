/*
 * Follows the app's start-up path under Robolectric. The welcome screen finishes and starts login,
 * login with a saved account goes on to the main screen, and the main screen's radio buttons
 * switch which fragment is visible in its container. A second test swaps RxJava's computation
 * scheduler for a TestScheduler to show that a welcome screen destroyed before its one-second
 * delay starts nothing. A third test checks that DataBindingUtil.setContentView on an activity
 * returns a binding whose fields are the same view objects that findViewById returns.
 */
package com.pellevik.activity.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.pellevik.activity.R;
import com.pellevik.activity.StandInTestCase;
import com.pellevik.activity.databinding.ActivityLoginBinding;
import com.pellevik.activity.view.activity.user.LoginActivity;
import com.pellevik.activity.view.fragment.CommunityFragment;
import com.pellevik.activity.view.fragment.MineFragment;
import com.pellevik.activity.view.primary.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

public class StartChainTest extends StandInTestCase {

    @Test
    public void launcherOpensLoginAfterOneSecondAndSavedAccountOpensMainWithItsTabs() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowActivity welcomeShadow = shadowOf(welcome);
        assertFalse(welcome.isFinishing());
        // No scheduler is swapped in this test, so this waits out the welcome screen's real delay.
        waitUntil(welcome::isFinishing);
        Intent toLogin = welcomeShadow.getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // With an account and password already saved, the login screen signs in and finishes
        // without anything being typed.
        App.getInstance().appHelper.saveAccount("13800000001");
        App.getInstance().appHelper.savePassword("teach123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        waitUntil(login::isFinishing);
        Intent toMain = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        main.findViewById(R.id.radio_community).performClick();
        // Idling the main looper lets the fragment transaction triggered by the click run before
        // the test inspects the fragments.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownFragment(main) instanceof CommunityFragment);
        main.findViewById(R.id.radio_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownFragment(main) instanceof MineFragment);
    }

    @Test
    public void launcherLeftBeforeItsSecondDoesNotOpenLogin() {
        TestScheduler clock = new TestScheduler();
        // This must be set before the activity is built: every computation-scheduler lookup then
        // returns the test clock, and the welcome delay passes only when advanceTimeBy is called.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try {
            ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
            // The activity is destroyed while the test clock still reads zero, so the delay has
            // not yet elapsed.
            welcome.pause().stop().destroy();
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            // Advancing exactly one second and then idling runs any work the delay would post to
            // the main thread. Without the idle, a start of login could go unseen.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(welcome.get()).getNextStartedActivity());
        } finally {
            // Restoring the default in finally keeps the test clock out of later tests, even if an
            // assertion above fails.
            RxJavaHooks.setOnComputationScheduler(null);
        }
    }

    /**
     * Returns the single non-hidden fragment placed in R.id.container, or null if none is shown.
     * It fails at once if two are visible.
     */
    private static Fragment shownFragment(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.container && !fragment.isHidden()) {
                assertTrue("one tab at a time", shown == null);
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void setContentViewGivesTheLayoutsBindingWithItsViews() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The login layout is inflated into the welcome activity only to exercise binding; the
        // welcome screen's own content is replaced.
        ActivityLoginBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_login);
        assertNotNull(binding);
        // The binding field loginButton must be the very view with id btn_login, not a copy.
        assertSame(binding.loginButton, activity.findViewById(R.id.btn_login));
        assertSame(binding.password, activity.findViewById(R.id.password));
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }
}
