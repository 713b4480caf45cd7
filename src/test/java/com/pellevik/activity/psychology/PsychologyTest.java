/*
 * Exercises the psychology room opened by the "心理室" shortcut and the screens it leads to: paged
 * articles, star teachers, the three question tabs, asking and answering. Lists are read through
 * small helpers. rows counts items, row takes the bound view at a position, scrollToEnd makes a
 * load-more list ask for its next page, and tab waits until one ViewPager page's fragment shows a
 * given count. Paging runs either through the refresh layout's listener with a direction or by
 * scrolling to the end. Counts are waited for because the data arrives after the screen is shown.
 */
package com.pellevik.activity.psychology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.examine.ShortcutTestCase;
import com.pellevik.activity.view.activity.WebActivity;
import com.pellevik.activity.view.activity.psychology.AnswerActivity;
import com.pellevik.activity.view.activity.psychology.AskActivity;
import com.pellevik.activity.view.activity.psychology.ChooseAnswerActivity;
import com.pellevik.activity.view.activity.psychology.PsychologyRoomActivity;
import com.pellevik.activity.view.activity.psychology.QuestionDetailActivity;
import com.pellevik.activity.view.activity.psychology.QuestionListActivity;
import com.pellevik.activity.view.activity.psychology.StarTeacherActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PsychologyTest extends ShortcutTestCase {

    private PsychologyRoomActivity room(String username, String password) {
        return next(tapShortcut(username, password, "心理室"), PsychologyRoomActivity.class);
    }

    private static int rows(View list) {
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        // An adapter that is still missing counts as 0 rows. This lets a wait poll before the
        // adapter is set instead of failing on null.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static View row(View list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        // Callers therefore wait for the holder, or scroll to it, before calling this.
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list scrolled to its end (the load-more list asks for the next page when it stops there). */
    private static void scrollToEnd(RecyclerView list) {
        // No real drag ends here, so the list is first moved to its last item and the idle scroll
        // state is then reported by hand.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> true);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** The list of a question tab (0 answered, 1 unanswered, 2 all), once it has rows. */
    private static RecyclerView tab(QuestionListActivity questions, int radio, int page, int rows) {
        questions.findViewById(radio).performClick();
        View[] list = new View[1];
        waitUntil(() -> {
            // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<page>". This finds
            // the fragment behind the tapped radio button once it exists.
            Fragment f = questions.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page);
            list[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recyclerView);
            // Only an exact count ends the wait, so a tab still showing an older number of rows
            // keeps it waiting.
            return list[0] != null && rows(list[0]) == rows;
        });
        return (RecyclerView) list[0];
    }

    @Test
    public void roomShowsAdsAndPagedArticlesThatOpenTheirPage() throws Exception {
        PsychologyRoomActivity room = room("13800000002", "parent123");
        View list = room.findViewById(R.id.recyclerView);
        // The room holds 21 articles: a first page of 20, then 1 more after a BOTTOM pull. Its ad
        // pager holds 2 pages.
        waitUntil(() -> rows(list) == 20);
        waitUntil(() -> ((ViewPager) room.findViewById(R.id.viewPager)).getAdapter().getCount() == 2);
        assertTrue(text(row(list, 0)).contains("和孩子一起制定目标"));

        SwipyRefreshLayout.OnRefreshListener pull = listener(room.findViewById(R.id.refresh_layout),
                SwipyRefreshLayout.class);
        pull.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        waitUntil(() -> rows(list) == 21);
        pull.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // The toast is waited for, not asserted, because it appears only once the empty next page
        // has been answered.
        waitUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        pull.onRefresh(SwipyRefreshLayoutDirection.TOP);
        // A TOP pull reloads from the first page, so the count falls from 21 back to 20.
        waitUntil(() -> rows(list) == 20);

        row(list, 0).performClick();
        Intent web = shadowOf(room).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("和孩子一起制定目标", web.getStringExtra("title"));
        // The top row is the article with id 21, the highest of the 21. Its page URL is built on
        // the server's base URL.
        assertEquals(server.baseUrl() + "psychology/article.html?id=21", web.getStringExtra("url"));
    }

    @Test
    public void starTeachersLoadMoreAgainAfterARefreshAndAskOne() throws Exception {
        PsychologyRoomActivity room = room("13800000002", "parent123");
        room.findViewById(R.id.teacher).performClick();
        StarTeacherActivity teachers = next(room, StarTeacherActivity.class);
        RecyclerView list = teachers.findViewById(R.id.recyclerView);
        waitUntil(() -> rows(list) == 20);
        scrollToEnd(list);
        waitUntil(() -> rows(list) == 21);
        scrollToEnd(list);
        waitUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));

        // A refresh after "没有更多了" resets the list to 20 rows. Scrolling to the end then loads the
        // 21st again, so load-more works once more after the reset.
        ShortcutTestCase.<SwipeRefreshLayout.OnRefreshListener>listener(teachers.findViewById(R.id.refresh_layout),
                SwipeRefreshLayout.class).onRefresh();
        waitUntil(() -> rows(list) == 20);
        scrollToEnd(list);
        waitUntil(() -> rows(list) == 21);

        list.scrollToPosition(0);
        // After the jump back to the top, the holder at position 1 must be bound before its ask
        // button can be tapped.
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        row(list, 1).findViewById(R.id.ask).performClick();
        AskActivity ask = next(teachers, AskActivity.class);
        assertEquals("张建国", ((TextView) ask.findViewById(R.id.teacher)).getText().toString());
    }

    @Test
    public void questionTabsPageAndOpenTheDetailWithItsReplies() {
        PsychologyRoomActivity room = room("13800000001", "teach123");
        room.findViewById(R.id.question_list).performClick();
        QuestionListActivity questions = next(room, QuestionListActivity.class);
        // For this user the answered tab shows 2 questions and the unanswered tab 4. The all tab
        // shows those 6 as a page of 5 and then 1.
        RecyclerView answered = tab(questions, R.id.radio_answered, 0, 2);
        assertTrue(text(row(answered, 0)).contains("孩子考试前总是紧张失眠。"));
        tab(questions, R.id.radio_unanswered, 1, 4);
        RecyclerView all = tab(questions, R.id.radio_all, 2, 5);
        scrollToEnd(all);
        waitUntil(() -> rows(all) == 6);
        all.scrollToPosition(0);
        waitUntil(() -> all.findViewHolderForAdapterPosition(0) != null);
        assertTrue(text(row(all, 0)).contains("孩子做作业拖拉，1+1都要算半天。"));

        questions.findViewById(R.id.radio_answered).performClick();
        // The answered list is the same object read earlier. Switching back to its tab only needs
        // its first holder to be bound again before the tap.
        waitUntil(() -> answered.findViewHolderForAdapterPosition(0) != null);
        row(answered, 0).performClick();
        QuestionDetailActivity detail = next(questions, QuestionDetailActivity.class);
        String shown = text(detail.getWindow().getDecorView());
        // The detail shows the asker as "匿名", together with the question and its reply.
        assertTrue(shown, shown.contains("匿名"));
        assertTrue(shown, shown.contains("孩子考试前总是紧张失眠。"));
        assertTrue(shown, shown.contains("睡前可以做些放松练习：吸气4秒+呼气6秒。"));
    }

    @Test
    public void askATeacherWhoAnswersAndTheReplyShows() throws Exception {
        PsychologyRoomActivity room = room("13800000002", "parent123");
        room.findViewById(R.id.parent).performClick();
        AskActivity ask = next(room, AskActivity.class);
        // Submitting checks the question text first, then the chosen teacher.
        ask.findViewById(R.id.submit).performClick();
        assertEquals("请输入提问内容", ShadowToast.getTextOfLatestToast());
        type(ask, R.id.question_input, "孩子写字总是很慢，50%的作业要拖到深夜");
        ask.findViewById(R.id.submit).performClick();
        assertEquals("请选择回答问题的老师", ShadowToast.getTextOfLatestToast());

        ask.findViewById(R.id.teacher_layout).performClick();
        ChooseAnswerActivity choose = next(ask, ChooseAnswerActivity.class);
        RecyclerView teachers = choose.findViewById(R.id.recyclerView);
        // The choose screen lists 21 teachers. Row 0 must be bound before it can be tapped.
        waitUntil(() -> rows(teachers) == 21 && teachers.findViewHolderForAdapterPosition(0) != null);
        choose.findViewById(R.id.ensure).performClick();
        // Confirming with nothing picked shows a toast and keeps the screen open.
        assertEquals("请选择老师", ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());
        row(teachers, 0).performClick();
        choose.findViewById(R.id.ensure).performClick();
        // back returns the pick to ask. The teacher field then shows the chosen name followed by a
        // tab character.
        back(ask, choose);
        assertEquals("王晓雯\t", ((TextView) ask.findViewById(R.id.teacher)).getText().toString());
        ask.findViewById(R.id.submit).performClick();
        waitUntil(ask::isFinishing);

        PsychologyRoomActivity other = room("13800000001", "teach123");
        other.findViewById(R.id.question_list).performClick();
        QuestionListActivity questions = next(other, QuestionListActivity.class);
        RecyclerView answered = tab(questions, R.id.radio_answered, 0, 2);
        // The new question makes the unanswered tab 5, one more than the 4 before, and it sits at
        // row 0.
        RecyclerView open = tab(questions, R.id.radio_unanswered, 1, 5);
        assertTrue(text(row(open, 0)).contains("50%的作业要拖到深夜"));
        row(open, 0).findViewById(R.id.btn_answer).performClick();
        AnswerActivity answer = next(questions, AnswerActivity.class);
        type(answer, R.id.input, "慢慢来");
        answer.findViewById(R.id.answer).performClick();
        // An answer of "慢慢来" is refused as too short. The longer answer that follows is accepted
        // and finishes the screen.
        assertEquals("内容太短", ShadowToast.getTextOfLatestToast());
        type(answer, R.id.input, "先练习握笔姿势，每天10分钟，逐步提速。");
        answer.findViewById(R.id.answer).performClick();
        waitUntil(answer::isFinishing);
        back(questions, answer);
        // Answering takes the question out of the pending list, so it drops from 5 back to 4.
        waitUntil(() -> rows(open) == 4);

        // answered.getParent() is the SwipeRefreshLayout around the answered list. That list was
        // loaded with 2 rows before this answer existed, so it is refreshed to pick up the third.
        ShortcutTestCase.<SwipeRefreshLayout.OnRefreshListener>listener(answered.getParent(),
                SwipeRefreshLayout.class).onRefresh();
        questions.findViewById(R.id.radio_answered).performClick();
        waitUntil(() -> rows(answered) == 3 && answered.findViewHolderForAdapterPosition(0) != null);
        row(answered, 0).performClick();
        QuestionDetailActivity detail = next(questions, QuestionDetailActivity.class);
        String shown = text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("50%的作业要拖到深夜"));
        assertTrue(shown, shown.contains("先练习握笔姿势，每天10分钟，逐步提速。"));
    }

    @Test
    public void withNoTeachersToChooseConfirmingAsksForOne() {
        PsychologyRoomActivity room = room("13800000002", "parent123");
        room.findViewById(R.id.parent).performClick();
        AskActivity ask = next(room, AskActivity.class);
        // ShadowToast is cleared next, so the wait below can only match a toast from the failed
        // teacher load.
        server.stop(); // the teachers can't load, so the list stays empty
        ShadowToast.reset();
        ask.findViewById(R.id.teacher_layout).performClick();
        ChooseAnswerActivity choose = next(ask, ChooseAnswerActivity.class);
        waitUntil(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        // With the load failed, the teacher list stays at 0 rows. Confirming still asks for a
        // teacher and does not finish the screen.
        assertEquals(0, rows(choose.findViewById(R.id.recyclerView)));
        choose.findViewById(R.id.ensure).performClick();
        assertEquals("请选择老师", ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());
    }

    @Test
    public void answeringTheLastPendingQuestionEmptiesThePendingTab() {
        PsychologyRoomActivity room = room("13800000001", "teach123");
        room.findViewById(R.id.question_list).performClick();
        QuestionListActivity questions = next(room, QuestionListActivity.class);
        RecyclerView open = tab(questions, R.id.radio_unanswered, 1, 4);
        // Each pass answers the top pending question and waits for the count to drop from 4
        // through 3, 2 and 1 to 0.
        for (int left = 3; left >= 0; left--) {
            waitUntil(() -> open.findViewHolderForAdapterPosition(0) != null);
            row(open, 0).findViewById(R.id.btn_answer).performClick();
            AnswerActivity answer = next(questions, AnswerActivity.class);
            type(answer, R.id.input, "先听孩子说完，再一起想办法。");
            answer.findViewById(R.id.answer).performClick();
            waitUntil(answer::isFinishing);
            back(questions, answer);
            // left changes on every pass, so its value is copied into a variable the lambda can
            // capture.
            int shown = left;
            waitUntil(() -> rows(open) == shown);
        }
        // empty_view sits two parents above the list, beside the refresh layout. It must be
        // visible once no pending question is left.
        View empty = ((View) open.getParent().getParent()).findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
