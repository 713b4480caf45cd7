package com.pellevik.activity.community;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.StandInTestCase;
import com.pellevik.activity.databinding.ItemTopicListBinding;
import com.pellevik.activity.view.activity.MainActivity;
import com.pellevik.activity.view.fragment.CommunityFragment;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reaches the community screens as the app does, and the gestures they answer to. The screen is
 * tall so that whole lists are laid out.
 */
@Config(qualifiers = "w360dp-h3000dp")
abstract class CommunityTestCase extends StandInTestCase {

    protected MainActivity main;

    /** Signs in, opens the community tab and waits for its hot topics; returns the tab. */
    protected CommunityFragment communityTab(String username, String password, int hotTopics) {
        main = next(signIn(username, password, false), MainActivity.class);
        main.findViewById(R.id.radio_community).performClick();
        waitUntil(() -> true);
        CommunityFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunityFragment) {
                tab = (CommunityFragment) f;
            }
        }
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> topicRows(list).size() == hotTopics);
        return tab;
    }

    /** Signs in and taps the class tab's shortcut of that name (its icon); keeps the main screen. */
    @Override
    protected MainActivity tapShortcut(String username, String password, String name) {
        return main = super.tapShortcut(username, password, name);
    }

    /** The topic rows the list shows (laid out), in order. */
    protected static List<ItemTopicListBinding> topicRows(RecyclerView list) {
        List<ItemTopicListBinding> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewDataBinding b = DataBindingUtil.getBinding(list.getChildAt(i));
            if (b instanceof ItemTopicListBinding) {
                rows.add((ItemTopicListBinding) b);
            }
        }
        return rows;
    }

    protected static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (ItemTopicListBinding row : topicRows(list)) {
            titles.add(row.title.getText().toString());
        }
        return titles;
    }

    protected static ItemTopicListBinding row(RecyclerView list, String title) {
        for (ItemTopicListBinding row : topicRows(list)) {
            if (row.title.getText().toString().equals(title)) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** A pull on the refresh layout, as the user's swipe ends it. */
    protected static void pull(View layout, SwipyRefreshLayoutDirection direction) {
        SwipyRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "mListener");
        ((SwipyRefreshLayout) layout).setRefreshing(true);
        listener.onRefresh(direction);
    }

    /** Long press on a row, "删除" in its menu, then the given button of the confirmation. */
    protected static void longPressDelete(View row, int confirmButton) {
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(confirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static final int YES = DialogInterface.BUTTON_POSITIVE;

    /** Posts topics to a forum through the server's own call, as another user's app would; the last one's id. */
    protected String postTopics(String userid, String forumid, int count) throws Exception {
        String answer = "";
        for (int i = 1; i <= count; i++) {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "v2.ywt").openConnection();
            c.setDoOutput(true);
            String body = "acttype=addtopic&userid=" + userid + "&forumid=" + forumid
                    + "&title=" + URLEncoder.encode("话题" + i, "UTF-8") + "&content=x";
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                answer = in.useDelimiter("\\A").next();
            }
        }
        Matcher id = Pattern.compile("\"result\":\\{\"id\":\"(\\d+)\"").matcher(answer);
        return id.find() ? id.group(1) : null;
    }
}
