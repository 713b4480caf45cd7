package com.pellevik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pellevik.activity.stub.StandInServer;
import com.pellevik.activity.utils.ServerConfig;
import com.pellevik.activity.view.activity.MainActivity;
import com.pellevik.activity.view.activity.user.LoginActivity;
import com.pellevik.activity.view.primary.App;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against a fresh stand-in server, with the app's server setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestCase {

    protected StandInServer server;

    protected Context app;

    private final CountDownLatch asked = new CountDownLatch(1);

    private final CountDownLatch answer = new CountDownLatch(1);

    @Before
    public void startServer() throws Exception {
        server = new StandInServer().start();
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(ServerConfig.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(ServerConfig.KEY_SERVER, server.baseUrl()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Signs in from the login screen, signed out first (the app signs a saved account in without
     * asking); returns the screen, finished when it opened the main screen.
     */
    protected LoginActivity signIn(String username, String password, boolean remember) {
        App.getInstance().appHelper.clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil(() -> true);
        type(login, R.id.etName, username);
        type(login, R.id.password, password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(remember);
        ShadowToast.reset();
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        return login;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Signs in, then taps the class tab's shortcut of that name (its icon); returns the main screen. */
    protected MainActivity tapShortcut(String username, String password, String name) {
        MainActivity main = next(signIn(username, password, false), MainActivity.class);
        View[] icon = new View[1];
        waitUntil(() -> (icon[0] = shortcutIcon(main.getWindow().getDecorView(), name)) != null);
        icon[0].performClick();
        return main;
    }

    private static View shortcutIcon(View view, String name) {
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText())
                && ((View) view.getParent()).findViewById(R.id.icon) != null) {
            return ((View) view.getParent()).findViewById(R.id.icon);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shortcutIcon(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first TextView showing exactly that text, or null. */
    protected static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** From now on the server holds its answer to acttype (a bare "ok") until leaveWhileHeld. */
    protected void holdAnswer(String acttype) {
        server.on(acttype, request -> {
            asked.countDown();
            try {
                answer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return StandInServer.ok("");
        });
    }

    /** Waits for the held request, leaves the screen, lets the answer go and checks that it shows nothing. */
    protected void leaveWhileHeld(ActivityController<?> screen) {
        waitUntil(() -> asked.getCount() == 0);
        screen.pause().stop().destroy();
        ShadowToast.reset();
        answer.countDown();
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * Runs the main looper until the condition holds (the app's background work and the
     * server's answers arrive on other threads), failing after ten seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
