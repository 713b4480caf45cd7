/*
 * Drives the score screens end to end under Robolectric. A scorer signs in, taps a class-tab
 * shortcut, picks a category and a person or class, fills the score sheet and saves. A parent
 * account then signs in and reads the result in its own score list and detail screens. The tests
 * rely on a score the server already holds: 5 points on "认真听讲" with the comment "上课认真, 继续保持。".
 * They also rely on what earlier steps of the same test posted, so the steps must run in the order
 * written. The sheet helper and the inherited row, rows, text and clickForToast helpers do the
 * navigating and the waiting.
 */
package com.pellevik.activity.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ScoreSubmitActivityBinding;
import com.pellevik.activity.view.activity.MainActivity;
import com.pellevik.activity.view.activity.grade.ScoreManagerActivity;
import com.pellevik.activity.view.activity.grade.ScoreSubmitActivity;
import com.pellevik.activity.view.activity.grade.SelectScoreActivity;
import com.pellevik.activity.view.activity.mine.MyScoreActivity;
import com.pellevik.activity.view.activity.mine.ScoreDetailActivity;

import org.junit.Test;

public class ScoreTest extends ScreenTestCase {

    /** From the shortcut's category list to the sheet for the objects ticked (or the one tapped). */
    private ScoreSubmitActivity sheet(MainActivity main, String category, String object, boolean single) {
        // The caller's shortcut tap started the category list, so main is passed to next() as the
        // screen that started it.
        ScoreManagerActivity categories = next(main, ScoreManagerActivity.class);
        row(categories, R.id.listview, category).performClick();
        SelectScoreActivity select = next(categories, SelectScoreActivity.class);
        // Single mode: radio_doc narrows the list. Waiting for exactly one row keeps the tap from
        // landing on a row of the list before it narrowed. Tapping that row opens the sheet
        // directly, with nothing to tick.
        if (single) {
            select.findViewById(R.id.radio_doc).performClick();
            waitUntil(() -> rows(select, R.id.listview) == 1);
            row(select, R.id.listview, object).performClick();
        } else {
            // Multi mode: submitting with nothing ticked must first be refused with a toast. Then
            // the row is ticked, and submit opens the sheet for it.
            assertEquals("请选择评分对象", clickForToast(select.findViewById(R.id.submit)));
            row(select, R.id.listview, object).performClick();
            select.findViewById(R.id.submit).performClick();
        }
        return next(select, ScoreSubmitActivity.class);
    }

    /**
     * Reaches the comment box through the sheet layout's data binding. findBinding on the save
     * button returns the binding of the layout that holds it, so save must belong to that bound
     * layout.
     */
    private static EditText comment(ScoreSubmitActivity submit) {
        return ((ScoreSubmitActivityBinding) DataBindingUtil.findBinding(submit.findViewById(R.id.save))).contentEdit;
    }

    /**
     * For a parent account the same shortcut label opens that user's own score list directly, not
     * the category list.
     */
    private MyScoreActivity myScores(String username, String password) {
        return next(tapShortcut(username, password, "德育"), MyScoreActivity.class);
    }

    @Test
    public void teacherScoresAStudentAndTheParentReadsIt() {
        ScoreSubmitActivity submit = sheet(tapShortcut("13800000001", "teach123", "德育"), "行为规范", "李明家长", false);
        // The item's checkbox and its score box share a parent, so the score field is found
        // through the checkbox's parent once it is ticked.
        CheckBox item = (CheckBox) row(submit, R.id.listview, "认真听讲").findViewById(R.id.cb_check);
        item.performClick();
        ((EditText) ((View) item.getParent()).findViewById(R.id.et_content)).setText("4");
        // Saving with a score but no comment is refused first, which proves the comment check
        // runs.
        assertEquals("请输入评语", clickForToast(submit.findViewById(R.id.save)));
        comment(submit).setText("积极发言");
        assertEquals("提交成功", clickForToast(submit.findViewById(R.id.save)));
        // A successful save closes the sheet.
        assertTrue(submit.isFinishing());

        MyScoreActivity mine = myScores("13800000002", "parent123");
        row(mine, R.id.recyclerView, "积极发言").performClick();
        // The parent now has two entries: the earlier one and the new one carrying the comment
        // just written.
        assertEquals(2, rows(mine, R.id.recyclerView));
        ScoreDetailActivity detail = next(mine, ScoreDetailActivity.class);
        // The detail row joins the item name with its score, here the 4 typed above, and the rater
        // field names the scorer.
        row(detail, R.id.listview, "认真听讲 4分");
        assertEquals("王晓雯", text(detail, R.id.rater));
    }

    @Test
    public void categoriesAreThoseOfTheShortcutsType() {
        MainActivity main = tapShortcut("13800000001", "teach123", "德育");
        // The title and rows follow the shortcut tapped. This shortcut gives two categories, while
        // the head teacher's other shortcut gives only one.
        ScoreManagerActivity categories = next(main, ScoreManagerActivity.class);
        assertEquals("德育评分管理", text(categories, R.id.title));
        row(categories, R.id.listview, "文明礼仪");
        assertEquals(2, rows(categories, R.id.listview));

        categories = next(tapShortcut("13800000003", "head123", "绩效"), ScoreManagerActivity.class);
        assertEquals("绩效评分管理", text(categories, R.id.title));
        row(categories, R.id.listview, "教学常规");
        assertEquals(1, rows(categories, R.id.listview));
    }

    @Test
    public void singleScoringLoadsTheEarlierSheetAndReplacesIt() {
        // Scoring the same person singly opens the sheet filled from the earlier save: the item
        // ticked, score 5 and the old comment.
        ScoreSubmitActivity submit = sheet(tapShortcut("13800000001", "teach123", "德育"), "行为规范", "李明家长", true);
        View item = row(submit, R.id.listview, "认真听讲");
        assertTrue(((CheckBox) item.findViewById(R.id.cb_check)).isChecked());
        assertEquals("5", ((EditText) item.findViewById(R.id.et_content)).getText().toString());
        assertEquals("上课认真, 继续保持。", comment(submit).getText().toString());
        comment(submit).setText("有进步");
        assertEquals("提交成功", clickForToast(submit.findViewById(R.id.save)));

        // Saving again replaced that score rather than adding one, so the parent still has exactly
        // one entry, now with the new comment.
        MyScoreActivity mine = myScores("13800000002", "parent123");
        row(mine, R.id.recyclerView, "有进步");
        assertEquals(1, rows(mine, R.id.recyclerView));
    }

    @Test
    public void parentRepliesOnceAndTheReplyShows() {
        MyScoreActivity mine = myScores("13800000002", "parent123");
        // Opens the earlier score by its comment text.
        row(mine, R.id.recyclerView, "上课认真").performClick();
        ScoreDetailActivity detail = next(mine, ScoreDetailActivity.class);
        row(detail, R.id.listview, "认真听讲 5分");
        // An empty reply is refused with a toast before anything is sent.
        assertEquals("回复内容不能为空", clickForToast(detail.findViewById(R.id.btn_reply)));
        type(detail, R.id.reply, "谢谢老师");
        assertEquals("回复成功", clickForToast(detail.findViewById(R.id.btn_reply)));
        // A successful reply closes the detail.
        assertTrue(detail.isFinishing());

        // Reopening from the same list reloads the detail. The reply text arrives later, hence the
        // wait before reading the sender. Once a reply exists the reply button is hidden, so a
        // parent replies only once.
        row(mine, R.id.recyclerView, "上课认真").performClick();
        ScoreDetailActivity again = next(mine, ScoreDetailActivity.class);
        waitUntil(() -> "谢谢老师".equals(text(again, R.id.tv_reply)));
        assertEquals("李明家长", text(again, R.id.sender));
        assertEquals(View.GONE, again.findViewById(R.id.btn_reply).getVisibility());
    }

    @Test
    public void headTeachersClassScoreShowsUnderTheParentsClassMenu() {
        // A class score: the object is a class, and its items take a typed value in an input field
        // instead of a checkbox with a score box.
        ScoreSubmitActivity submit = sheet(tapShortcut("13800000003", "head123", "文明班"), "班级卫生", "三年级(1)班", false);
        ((EditText) row(submit, R.id.listview, "教室卫生").findViewById(R.id.input)).setText("8");
        comment(submit).setText("地面干净");
        assertEquals("提交成功", clickForToast(submit.findViewById(R.id.save)));

        MyScoreActivity mine = myScores("13800000002", "parent123");
        // The parent's own list still shows the personal score.
        row(mine, R.id.recyclerView, "上课认真");
        // The grade menu item opens a second list, of the class's scores, which holds the new
        // class comment but not the personal one.
        shadowOf(mine).clickMenuItem(R.id.grade);
        MyScoreActivity ofClass = next(mine, MyScoreActivity.class);
        row(ofClass, R.id.recyclerView, "地面干净");
        assertFalse(shows(ofClass.findViewById(R.id.recyclerView), "上课认真"));
    }
}
