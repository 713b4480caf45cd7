package com.pellevik.activity.examine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellevik.activity.StandInTestCase;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Reaches a screen as the app does (sign in, then tap the class tab's shortcut of that name), and
 * what the approval and psychology tests share.
 */
public abstract class ShortcutTestCase extends StandInTestCase {

    /** The texts shown in a view and the visible views under it. */
    protected static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i))).append(' ');
            }
        }
        return all.toString().trim();
    }

    /** The screen closes (if it has not) and the one that opened it gets its result. */
    protected static void back(Activity caller, Activity done) {
        done.finish();
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** A refresh layout's listener (mListener of the given layout class), to pull it as a user does. */
    protected static <T> T listener(Object layout, Class<?> type) throws Exception {
        Field field = type.getDeclaredField("mListener");
        field.setAccessible(true);
        return (T) field.get(layout);
    }
}
