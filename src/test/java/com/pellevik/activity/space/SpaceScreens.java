package com.pellevik.activity.space;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.StandInTestCase;
import com.pellevik.activity.view.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Reaches the space, album and vote screens as the app does: sign in, the class tab's shortcuts. */
public abstract class SpaceScreens extends StandInTestCase {

    /** The main screen the last open() signed in to. */
    protected MainActivity main;

    /** Signs in and opens the screen behind the class tab's shortcut with that label. */
    protected <T extends Activity> T open(String username, String password, String label, Class<T> screen) {
        main = tapShortcut(username, password, label);
        return next(main, screen);
    }

    /** Posts the fields to the stand-in as another client of it would (pairs: name, value); returns the answer. */
    protected String call(String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "app/api/v2.ywt").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
    /** The row of a list showing that text, once it is bound (the list scrolled to it). */
    protected static View row(RecyclerView list, String text) {
        waitUntil(() -> {
            for (int position = 0; list.getAdapter() != null && position < list.getAdapter().getItemCount(); position++) {
                list.scrollToPosition(position);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                if (holder != null && find(holder.itemView, text) != null) {
                    return true;
                }
            }
            return false;
        });
        View view = find(list, text);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A pull past the end of the refresh layout, as its drag ends. */
    protected static void pull(Activity screen, SwipyRefreshLayoutDirection direction) throws Exception {
        SwipyRefreshLayout layout = screen.findViewById(R.id.refresh_layout);
        Field listener = SwipyRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipyRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh(direction);
    }

    /** Taps the list item or button of the dialog shown last. */
    protected static void choose(int which) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.getButton(which).performClick();
        } else {
            shadowOf(dialog).clickOnItem(which);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
