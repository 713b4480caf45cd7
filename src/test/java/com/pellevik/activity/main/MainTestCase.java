package com.pellevik.activity.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.StandInTestCase;
import com.pellevik.activity.stub.State;
import com.pellevik.activity.view.activity.MainActivity;
import com.pellevik.activity.view.fragment.ClassFragment;
import com.pellevik.activity.view.fragment.JoinClassFragment;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.Consumer;

/** Signs in to the main screen and reads its class feed. */
abstract class MainTestCase extends StandInTestCase {

    /** Signs in from the login screen to the main screen. */
    protected MainActivity main(String username, String password) {
        return next(signIn(username, password, false), MainActivity.class);
    }

    /** Changes a seeded account on the server before it signs in. */
    protected void changeUser(String userid, Consumer<State.User> change) {
        synchronized (server.state()) {
            change.accept(server.state().user(userid));
        }
    }

    /** A notice of the head teacher's in the class, as if published elsewhere. */
    protected void addNotice(String id, String classid, String datetime) {
        synchronized (server.state()) {
            State.Notice n = new State.Notice();
            n.id = id;
            n.userid = "13";
            n.title = "公告" + id;
            n.datetime = datetime == null ? server.state().now() : datetime;
            n.classids.add(classid);
            server.state().notices.add(n);
        }
    }

    protected int noticesOfClass(String classid) {
        synchronized (server.state()) {
            return (int) server.state().notices.stream().filter(n -> n.classids.contains(classid)).count();
        }
    }

    protected static RecyclerView feed(MainActivity main) {
        RecyclerView list = classTab(main).findViewById(R.id.notice_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        return list;
    }

    /** The view of the class tab (the feed, or the join-class page). */
    protected static View classTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClassFragment || fragment instanceof JoinClassFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no class tab");
    }

    /** The feed row showing the text, scrolled into view. */
    protected static View row(RecyclerView list, String text) {
        for (int position = 1; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            View item = list.findViewHolderForAdapterPosition(position).itemView;
            if (shows(item, text)) {
                return item;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last question dialog shown (not a progress dialog), or null. */
    protected static AlertDialog latestAlert() {
        AlertDialog latest = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                latest = (AlertDialog) dialog;
            }
        }
        return latest;
    }

    /** A pull past the edge of the refresh layout, as its drag ends. */
    protected static void pull(MainActivity main, SwipyRefreshLayoutDirection direction) throws Exception {
        SwipyRefreshLayout layout = classTab(main).findViewById(R.id.refresh_layout);
        Field listener = SwipyRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipyRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh(direction);
    }
}
