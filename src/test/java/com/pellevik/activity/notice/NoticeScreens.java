package com.pellevik.activity.notice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.StandInTestCase;
import com.pellevik.activity.stub.State;
import com.pellevik.activity.view.activity.MainActivity;
import com.pellevik.activity.view.activity.grade.NoticeActivity;
import com.pellevik.activity.view.activity.grade.NoticeListActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Reaches the notice screens as the app does: sign in, the class tab, its shortcuts. */
public abstract class NoticeScreens extends StandInTestCase {

    protected MainActivity main(String username, String password) {
        MainActivity main = next(signIn(username, password, false), MainActivity.class);
        waitUntil(() -> find(main.getWindow().getDecorView(), "公告") != null);
        return main;
    }

    /** Class notices (category 1) from the shortcut 公告. */
    protected NoticeListActivity classNotices(String username, String password) {
        return notices(username, password, "班级公告");
    }

    /** A category's notices from the shortcut 公告. */
    protected NoticeListActivity notices(String username, String password, String category) {
        MainActivity main = main(username, password);
        tapShortcut(main, "公告");
        NoticeActivity categories = next(main, NoticeActivity.class);
        row(categories.findViewById(R.id.recyclerView), category).performClick();
        return next(categories, NoticeListActivity.class);
    }

    /** Taps the class tab's shortcut with that label. */
    protected static void tapShortcut(Activity main, String label) {
        View name = find(main.getWindow().getDecorView(), label);
        assertNotNull(label, name);
        ((View) name.getParent()).findViewById(R.id.icon).performClick();
    }
    /** The row of a list showing that text, once it is bound. */
    protected static View row(RecyclerView list, String text) {
        waitUntil(() -> find(list, text) != null);
        View view = find(list, text);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Adds notices "notice 1".."notice n" of one category for class 1, by the teacher (11). */
    protected void addNotices(String category, int n) {
        synchronized (server.state()) {
            for (int i = 1; i <= n; i++) {
                State.Notice notice = new State.Notice();
                notice.id = server.state().newId();
                notice.userid = "11";
                notice.noticeid = category;
                notice.title = "notice " + i;
                notice.datetime = String.format("2024-10-01 08:%02d:00", i);
                notice.classids.add("1");
                server.state().notices.add(notice);
            }
        }
    }

    /** A pull past the edge of the screen's refresh layout, as its drag ends. */
    protected static void pull(Activity screen, SwipyRefreshLayoutDirection direction) throws Exception {
        SwipyRefreshLayout layout = screen.findViewById(R.id.refresh_layout);
        Field listener = SwipyRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipyRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh(direction);
    }

    /** Long press, "删除", confirm; waits for the toast that follows. */
    protected static void delete(View row) {
        ShadowToast.reset();
        assertTrue(row.performLongClick());
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(menu.getListView()).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
    }
}
