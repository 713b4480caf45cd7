package com.pellevik.activity.score;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.StandInTestCase;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Reaches the score and attendance screens as the app does, and reads and taps their lists. */
public abstract class ScreenTestCase extends StandInTestCase {

    /** Waits for the row of the list that shows the text. */
    protected static View row(Activity activity, int listId, String text) {
        ViewGroup list = activity.findViewById(listId);
        View[] row = new View[1];
        waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    protected static int rows(Activity activity, int listId) {
        shadowOf(Looper.getMainLooper()).idle();
        View list = activity.findViewById(listId);
        return list instanceof AdapterView ? ((AdapterView<?>) list).getCount()
                : ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** Whether the view or one inside it shows the text. */
    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view and waits for the toast it leads to. */
    protected static String clickForToast(View view) {
        ShadowToast.reset();
        view.performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** A pull past the edge of the screen's refresh layout, as its drag ends. */
    protected static void pull(Activity activity, SwipyRefreshLayoutDirection direction) throws Exception {
        SwipyRefreshLayout layout = activity.findViewById(R.id.refresh_layout);
        Field listener = SwipyRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipyRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh(direction);
    }
}
