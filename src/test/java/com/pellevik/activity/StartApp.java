/*
 * Walks the app from launch to the main screen under Robolectric and prints the visible text of
 * each screen. Each step runs the main looper until the current screen finishes. It then builds
 * whatever activity that screen started, from the screen's recorded start intent, so the launcher,
 * login and main screens appear in the order the app itself chooses.
 */
package com.pellevik.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevik.activity.view.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app under Robolectric against the stand-in server, as a user would: the launcher,
 * then the login screen, signing in with a seeded account, then the main screen. Prints what each
 * screen shows. Not part of the test run: start it with the README's start command.
 */
public class StartApp extends StandInTestCase {

    @Test
    public void start() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        print(welcome);
        waitUntil(welcome::isFinishing);
        Activity login = next(welcome);
        print(login);
        ((EditText) login.findViewById(R.id.etName)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("teach123");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);
        Activity main = next(login);
        // Nothing marks the main screen as loaded, so two seconds of looper runs give its
        // background loads time to fill it before printing.
        long shown = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > shown);
        print(main);
    }

    /**
     * Unlike the base class's next, this takes whatever class the intent names, so the walk needs
     * no knowledge of which screen follows.
     */
    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // A class name that does not resolve ends the run with an AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===" + text);
    }

    private static void collect(View view, StringBuilder text) {
        // Returning here also skips the children of a hidden view, since the loop over them comes
        // later.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty field prints its hint instead, so the login form shows what each box asks
            // for; a view with neither text nor hint prints nothing.
            CharSequence shown = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (shown != null && shown.length() > 0) {
                text.append("\n  ").append(view.getClass().getSimpleName()).append(": ").append(shown);
            }
        }
        // Pictures print only as a marker, and an ImageView with no drawable is left out.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            text.append("\n  ").append(view.getClass().getSimpleName()).append(": (picture)");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
