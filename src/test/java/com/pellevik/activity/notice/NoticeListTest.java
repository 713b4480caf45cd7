/*
 * Drives the notice screens end to end under Robolectric. Each test signs in, reaches a screen
 * through the NoticeScreens helpers, acts on its RecyclerView rows, and checks what the screen
 * shows along with the notices held in the server's state. Every read of that state sits inside
 * synchronized (server.state()), the same lock addNotices holds while it writes. Some tests first
 * add notices with addNotices so that a list has enough rows to need a second page.
 */
package com.pellevik.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.MainActivity;
import com.pellevik.activity.view.activity.grade.NoticeActivity;
import com.pellevik.activity.view.activity.grade.NoticeDetailActivity;
import com.pellevik.activity.view.activity.grade.NoticeListActivity;
import com.pellevik.activity.view.activity.grade.ParentSchoolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection.BOTTOM;
import static com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection.TOP;

public class NoticeListTest extends NoticeScreens {

    @Test
    public void categoriesShowTheirLatestNoticeAndUnreadCountAndOpenTheirList() {
        MainActivity main = main("13800000002", "parent123");
        tapShortcut(main, "公告");
        NoticeActivity categories = next(main, NoticeActivity.class);
        // row waits until "班级公告" is bound, then climbs to the list's direct child. The unread
        // badge and the latest title are then looked up inside that one category row and not
        // elsewhere in the list.
        View klass = row(categories.findViewById(R.id.recyclerView), "班级公告");
        assertEquals("2", ((TextView) klass.findViewById(R.id.unread)).getText().toString());
        assertNotNull(find(klass, "语文作业"));
        // A category with nothing unread hides its badge as GONE; the badge is not merely left
        // empty.
        assertEquals(View.GONE, row(categories.findViewById(R.id.recyclerView), "学校公告")
                .findViewById(R.id.unread).getVisibility());

        klass.performClick();
        // Tapping a category opens its NoticeListActivity, whose title repeats the category name
        // and whose rows are that category's notices.
        NoticeListActivity list = next(categories, NoticeListActivity.class);
        assertEquals("班级公告", ((TextView) list.findViewById(R.id.title)).getText().toString());
        row(list.findViewById(R.id.recyclerView), "开学通知");
    }

    @Test
    public void listPagesUpUntilNoMoreAndDownFromTheStartAndATapOpensTheNotice() throws Exception {
        // Category 1 ends up with 13 notices for this user: the 11 added here plus the 2 seeded
        // ones seen in the test above. Pages hold 10, so the first load shows 10 and the next
        // shows 3.
        addNotices("1", 11);
        NoticeListActivity screen = classNotices("13800000002", "parent123");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // "notice 11" carries the latest time, 08:11, and is found on the first page.
        row(list, "notice 11");
        assertEquals(10, list.getAdapter().getItemCount());

        pull(screen, BOTTOM);
        waitUntil(() -> list.getAdapter().getItemCount() == 13);
        // The toast record is cleared so the next assertion reads the toast from this pull and not
        // one from an earlier step.
        ShadowToast.reset();
        pull(screen, BOTTOM);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        pull(screen, TOP);
        // A TOP pull reloads from the start, so the count falls back from 13 to one page of 10.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);

        row(list, "notice 11").performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent's "noticeid" is the id the server state files the notice under, so
        // looking it up must give back the tapped title.
        synchronized (server.state()) {
            assertEquals("notice 11", server.state().notice(detail.getStringExtra("noticeid")).title);
        }
    }

    @Test
    public void longPressDeletesOnlyOnesOwnNotice() {
        NoticeListActivity screen = classNotices("13800000001", "teach123");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // delete only waits for a toast. It is the toast text that tells a refusal of "开学通知" (kept
        // as 101) from the removal of "语文作业" (dropped as 102).
        delete(row(list, "开学通知"));
        assertEquals("您不能删除别人公告", ShadowToast.getTextOfLatestToast());

        delete(row(list, "语文作业"));
        // After the delete the list drops from 2 rows to 1. The server state then has to match:
        // 102 gone, 101 kept.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        synchronized (server.state()) {
            assertNull(server.state().notice("102"));
            assertNotNull(server.state().notice("101"));
        }
    }

    @Test
    public void parentSchoolListsItsNoticesAndItsAuthorDeletesOne() {
        MainActivity main = main("13800000003", "head123");
        tapShortcut(main, "家长校");
        ParentSchoolActivity school = next(main, ParentSchoolActivity.class);
        assertEquals("家长校", ((TextView) school.findViewById(R.id.title)).getText().toString());
        RecyclerView list = school.findViewById(R.id.recyclerView);
        delete(row(list, "家长会安排"));
        // Removing the only row leaves the adapter at 0, and the screen then shows empty_view.
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, school.findViewById(R.id.empty_view).getVisibility());
        synchronized (server.state()) {
            assertNull(server.state().notice("103"));
        }
    }

    @Test
    public void parentSchoolPagesByTwentyAndRefusesOthersNotices() throws Exception {
        // Category 17 gets 20 notices by user 11. With the one seeded notice that makes 21, shown
        // as a page of 20 and then a page of 1.
        addNotices("17", 20);
        MainActivity main = main("13800000002", "parent123");
        tapShortcut(main, "家长校");
        ParentSchoolActivity school = next(main, ParentSchoolActivity.class);
        RecyclerView list = school.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        pull(school, BOTTOM);
        waitUntil(() -> list.getAdapter().getItemCount() == 21);
        ShadowToast.reset();
        pull(school, BOTTOM);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());

        // "notice 20" belongs to user 11 and not to the signed-in account. The refusal toast
        // shows, and the count stays at 21.
        delete(row(list, "notice 20"));
        assertEquals("您不能删除别人公告", ShadowToast.getTextOfLatestToast());
        assertEquals(21, list.getAdapter().getItemCount());
    }

    @Test
    public void leavingTheListWhileItLoadsDropsTheLateAnswer() throws Exception {
        MainActivity main = main("13800000002", "parent123");
        tapShortcut(main, "公告");
        NoticeActivity categories = next(main, NoticeActivity.class);
        row(categories.findViewById(R.id.recyclerView), "班级公告").performClick();
        // The hold is set before the activity is built, so the answer to the first
        // "getnoticecontlist" request made during setup() is already held.
        holdAnswer("getnoticecontlist");
        // The list is built by hand from the intent the categories screen started. Robolectric
        // only records started activities and does not create them.
        ActivityController<NoticeListActivity> list = Robolectric.buildActivity(NoticeListActivity.class,
                shadowOf(categories).getNextStartedActivity()).setup();
        leaveWhileHeld(list);
    }
}
