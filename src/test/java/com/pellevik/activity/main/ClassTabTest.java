package com.pellevik.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.MainActivity;
import com.pellevik.activity.view.activity.WebActivity;
import com.pellevik.activity.view.activity.grade.NoticeDetailActivity;
import com.pellevik.activity.view.activity.grade.PublishNoticeActivity;
import com.pellevik.activity.view.fragment.ClassFragment;
import com.pellevik.activity.view.primary.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class ClassTabTest extends MainTestCase {

    @Test
    public void feedShowsTheAdsAndTheClassNoticesAndATapOpensTheNotice() {
        MainActivity main = main("13800000001", "teach123");
        RecyclerView list = feed(main);
        // The adapter holds one row per notice of class "1", the teacher's class, plus the header
        // row at position 0, so for example 3 notices give 4 items.
        assertEquals(noticesOfClass("1") + 1, list.getAdapter().getItemCount());
        // Position 0 is scrolled into view and laid out first, because
        // findViewHolderForAdapterPosition returns null for a row that has no bound view holder.
        list.scrollToPosition(0);
        idle();
        ViewPager ads = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pager1);
        // The ads arrive after the feed does, so the test waits until the header's pager has its
        // two pages instead of checking at once.
        waitUntil(() -> ads.getAdapter() != null && ads.getAdapter().getCount() == 2);

        // row scans positions from 1 up and throws if no row shows this title; the tap must start
        // the detail screen with the notice's id "103" as the noticeid extra.
        row(list, "家长会安排").performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("103", open.getStringExtra("noticeid"));
    }

    @Test
    public void pullUpLoadsTheNextPageUntilNoMoreAndPullDownStartsAgain() throws Exception {
        // Ten more notices in class "1" push the feed past its first page.
        for (int i = 0; i < 10; i++) {
            addNotice("90" + i, "1", "2024-01-0" + i + " 08:00:00");
        }
        int total = noticesOfClass("1");
        MainActivity main = main("13800000001", "teach123");
        RecyclerView list = feed(main);
        // The first page shows 10 notices plus the header, which makes 11 items even though the
        // class now has more notices than that.
        assertEquals(11, list.getAdapter().getItemCount());

        // A pull from the bottom appends the next page; the wait ends once every notice of the
        // class, plus the header, is listed.
        pull(main, SwipyRefreshLayoutDirection.BOTTOM);
        waitUntil(() -> list.getAdapter().getItemCount() == total + 1);
        // The toast is cleared so that the wait below passes only on a toast shown by the second
        // pull.
        ShadowToast.reset();
        // With no page left, the pull shows the no-more toast and leaves the item count unchanged.
        pull(main, SwipyRefreshLayoutDirection.BOTTOM);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals(total + 1, list.getAdapter().getItemCount());

        // A pull from the top starts again from the first page, so the list shrinks back to 11
        // items.
        pull(main, SwipyRefreshLayoutDirection.TOP);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void choosingAnotherClassStoresItAndShowsItsFeed() {
        MainActivity main = main("13800000001", "teach123");
        RecyclerView list = feed(main);
        // The checkbox shows the current class name and opens the class chooser; its text is
        // filled in asynchronously, hence the wait.
        CheckBox chooser = classTab(main).findViewById(R.id.checkbox);
        waitUntil(() -> "三年级(1)班".contentEquals(chooser.getText()));

        chooser.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView classes = popup.getContentView().findViewById(R.id.listView);
        assertEquals(2, classes.getAdapter().getCount());
        // Item 1 is the second of the two classes. Choosing it closes the popup, renames the
        // checkbox, stores class id "2" in appHelper and reloads the feed for that class.
        shadowOf(classes).performItemClick(1);
        idle();
        assertFalse(popup.isShowing());
        assertEquals("三年级(2)班", chooser.getText().toString());
        assertEquals("2", App.getInstance().appHelper.getClassId());
        waitUntil(() -> list.getAdapter().getItemCount() == noticesOfClass("2") + 1);
        // row throws an AssertionError when no row shows the text, so this call alone asserts that
        // the class 2 notice is listed.
        row(list, "(2)班课外阅读");
    }

    @Test
    public void bureauRolesPublishFromTheTopBarAndTheFeedReloadsOnTheResult() {
        // For the bureau account the class header (rl_head) is hidden and the bar title names the
        // bureau's notices.
        MainActivity main = main("13800000004", "bureau123");
        RecyclerView list = feed(main);
        View tab = classTab(main);
        assertEquals(View.GONE, tab.findViewById(R.id.rl_head).getVisibility());
        assertEquals("教育局公告", ((TextView) tab.findViewById(R.id.title)).getText().toString());
        int rows = list.getAdapter().getItemCount();

        // add_notice starts the publish screen for a result, with noticeId "21" and type "1" as
        // extras.
        tab.findViewById(R.id.add_notice).performClick();
        ShadowActivity.IntentForResult publish = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PublishNoticeActivity.class.getName(), publish.intent.getComponent().getClassName());
        assertEquals("21", publish.intent.getStringExtra("noticeId"));
        assertEquals("1", publish.intent.getStringExtra("type"));
        // The notice is stored on the server before RESULT_OK is delivered, so the reload that the
        // result triggers finds exactly one more row.
        addNotice("999", "1", null);
        shadowOf(main).receiveResult(publish.intent, Activity.RESULT_OK, null);
        waitUntil(() -> list.getAdapter().getItemCount() == rows + 1);

        // A center-school account signs in again from scratch and gets its own title.
        tab = classTab(main("13800000005", "center123"));
        assertEquals("中心学校公告", ((TextView) tab.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void longPressDeletesOnlyOnesOwnNotice() {
        // The teacher owns "语文作业" (id "102") but not "家长会安排", so only the second delete may
        // succeed.
        MainActivity main = main("13800000001", "teach123");
        RecyclerView list = feed(main);
        int rows = list.getAdapter().getItemCount();

        delete(row(list, "家长会安排"));
        // A refused delete shows a toast and leaves the row count unchanged.
        assertEquals("您不能删除别人公告", ShadowToast.getTextOfLatestToast());
        assertEquals(rows, list.getAdapter().getItemCount());

        delete(row(list, "语文作业"));
        waitUntil(() -> list.getAdapter().getItemCount() == rows - 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The server data is read under its lock, the same lock the helpers take to write it.
        synchronized (server.state()) {
            assertNull(server.state().notice("102"));
        }
    }

    /**
     * Performs a delete the way a user does: long press, item 0 of the menu dialog, then the
     * positive button of the confirmation. Toasts are reset first, so the final wait ends on the
     * toast that this delete outcome shows and not on an older one.
     */
    private static void delete(View row) {
        ShadowToast.reset();
        // performLongClick returns true only when a long-click listener handled the press.
        assertTrue(row.performLongClick());
        AlertDialog menu = latestAlert();
        shadowOf(menu.getListView()).performItemClick(0);
        idle();
        AlertDialog confirm = latestAlert();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void shortcutGridOpensEachItemsScreenForTheUsersType() {
        assertEquals(Arrays.asList("NoticeActivity", "WebActivity campus/web/index.jhtml?schoolId=1", "MyScoreActivity",
                "PsychologyRoomActivity", "ParentSchoolActivity:2", "BBSActivity:1", "VoteActivity",
                "WebActivity campus/web/getstaticpage.do?type=4&userid=12", "SpaceActivity",
                "FamilyMeetingActivity", "ContactListActivity", "AlbumCatalogActivity"),
                screens(main("13800000002", "parent123")));
        // The teacher's grid has 19 shortcuts, including score, attendance and examine entries
        // that the parent's grid lacks.
        List<String> teacher = screens(main("13800000001", "teach123"));
        assertEquals(Arrays.asList("NoticeActivity", "WebActivity campus/web/index.jhtml?schoolId=1",
                "OfficeGroupActivity", "ScoreManagerActivity:0", "PsychologyRoomActivity", "ParentSchoolActivity:2",
                "BBSActivity:1", "MyScoreActivity", "BBSActivity:0", "AttendanceListActivity", "MyScoreActivity",
                "ExamineHomeActivity", "VoteActivity", "WebActivity campus/web/getstaticpage.do?type=4&userid=11",
                "SpaceActivity", "FamilyMeetingActivity",
                "WebActivity campus/web/getstaticpage.do?type=3&userid=11", "ContactListActivity",
                "AlbumCatalogActivity"), teacher);
        // A head teacher sees score manager entries at indexes 3, 7 and 10 that differ only in
        // their type extra: none, 2 and 1.
        List<String> head = screens(main("13800000003", "head123"));
        assertEquals("ScoreManagerActivity", head.get(3));
        assertEquals("ScoreManagerActivity:2", head.get(7));
        assertEquals("ScoreManagerActivity:1", head.get(10));
    }

    @Test
    public void aWebShortcutLoadsItsPageFromTheServerSettingsHost() throws Exception {
        // Index 1 of the teacher's grid is the web shortcut for the school's micro-site.
        Intent web = gridIntents(main("13800000001", "teach123")).get(1);
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("微网站", ((TextView) page.findViewById(R.id.title)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "campus/web/index.jhtml?schoolId=1", url);
        // Fetching that url directly checks that the server answers there with an HTML page.
        HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, get.getResponseCode());
        assertTrue(get.getContentType().startsWith("text/html"));
    }

    /** Taps every icon of the two grid pages; each opened screen with its type extra and web page. */
    private List<String> screens(MainActivity main) {
        List<String> screens = new ArrayList<>();
        for (Intent intent : gridIntents(main)) {
            // getExtras is null for an intent with no extras, so it is checked before "type" is
            // read; the type may be of any class and is appended with its toString.
            Object type = intent.getExtras() == null ? null : intent.getExtras().get("type");
            String url = intent.getStringExtra("url");
            // The regex removes everything up to the last dot, so a name ending in
            // ".NoticeActivity" becomes "NoticeActivity".
            screens.add(intent.getComponent().getShortClassName().replaceAll(".*\\.", "")
                    + (type == null ? "" : ":" + type)
                    + (intent.getComponent().getClassName().endsWith("WebActivity") ? " " + url.replace(server.baseUrl(), "") : ""));
        }
        return screens;
    }

    protected List<Intent> gridIntents(MainActivity main) {
        // feed waits until the class tab has loaded, so that its grid pages exist before they are
        // read.
        feed(main);
        List<Fragment> pages = new ArrayList<>();
        // The grid pages are child fragments of ClassFragment, not of the activity's own fragment
        // manager.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClassFragment) {
                pages.addAll(fragment.getChildFragmentManager().getFragments());
            }
        }
        // Sorting by tag fixes the page order, so the collected intents line up with the expected
        // lists.
        pages.sort(Comparator.comparing(Fragment::getTag));
        List<Intent> intents = new ArrayList<>();
        for (Fragment page : pages) {
            RecyclerView grid = page.getView().findViewById(R.id.recyclerView);
            for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
                // Each tap pops its own intent with getNextStartedActivity, so the list keeps one
                // intent per icon in grid order; every item must already be laid out, or
                // findViewHolderForAdapterPosition returns null.
                grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.icon).performClick();
                intents.add(shadowOf(main).getNextStartedActivity());
            }
        }
        return intents;
    }
}
