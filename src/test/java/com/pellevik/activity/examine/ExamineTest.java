/*
 * Exercises the approval feature from the class tab's 审批 shortcut: the home counts, creating an
 * application with type, examiner and attachments, filtering and paging the list, withdrawing and
 * modifying, and agreeing on to a next examiner or disagreeing. Screens opened for a result, such
 * as the type, examiner, image and file pickers, are driven in place through answer, pick and
 * finish, which run the opened screen and hand its result back to the caller. Some applications
 * are sent straight to the server by apply, and one user is added to the server's shared state, so
 * later screens see data the app did not create.
 */
package com.pellevik.activity.examine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.FileEntity;
import com.pellevik.activity.view.activity.examine.AgreeActivity;
import com.pellevik.activity.view.activity.examine.ApproveDetailActivity;
import com.pellevik.activity.view.activity.examine.CreateApproveActivity;
import com.pellevik.activity.view.activity.examine.DisagreeActivity;
import com.pellevik.activity.view.activity.examine.ExamineHomeActivity;
import com.pellevik.activity.view.activity.examine.ExamineListActivity;
import com.pellevik.activity.view.activity.examine.ModifyApproveActivity;
import com.pellevik.activity.view.activity.examine.SelectApproveTypeActivity;
import com.pellevik.activity.view.activity.examine.SelectExaminerActivity;
import com.hyphenate.easeui.ui.EaseShowBigImageActivity;
import com.pellevik.activity.stub.State;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

public class ExamineTest extends ShortcutTestCase {

    /**
     * Two accounts: the teacher files applications and the head examines them. Their passwords are
     * passed at each sign-in.
     */
    private static final String TEACHER = "13800000001";
    private static final String HEAD = "13800000003";

    private ExamineHomeActivity home(String username, String password) {
        return next(tapShortcut(username, password, "审批"), ExamineHomeActivity.class);
    }

    /** Taps a row of the home screen and waits for the list's first page. */
    private ExamineListActivity list(ExamineHomeActivity home, int row) {
        home.findViewById(row).performClick();
        ExamineListActivity list = next(home, ExamineListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // An empty list never satisfies this wait, so any list opened here needs at least one row.
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Opens the list's row and waits for the detail. */
    private ApproveDetailActivity open(ExamineListActivity list, int position) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The row must be laid out, or findViewHolderForAdapterPosition returns null and the click
        // throws.
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        ApproveDetailActivity detail = next(list, ApproveDetailActivity.class);
        // A date of the form four digits, dash, two digits, dash, two digits in the scroll view's
        // text is taken as the sign that the detail has loaded.
        waitUntil(() -> text(detail.findViewById(R.id.scrollView)).matches("(?s).*\\d{4}-\\d{2}-\\d{2}.*"));
        return detail;
    }

    /** Starts the screen the caller just opened for a result, runs it, and hands its result back. */
    private static void answer(Activity caller, Class<? extends Activity> screen, Consumer<Activity> user) {
        Activity opened = next(caller, screen);
        user.accept(opened);
        // The opened screen must have finished itself, otherwise there is no result to hand back.
        assertTrue(opened.isFinishing());
        back(caller, opened);
    }

    private static void finish(Activity picker, Intent result) {
        // setResult must come before finish for the caller to receive RESULT_OK with this intent.
        picker.setResult(Activity.RESULT_OK, result);
        picker.finish();
    }

    /** Picks a row of a list screen (types, examiners) once it has loaded. */
    private static void pick(Activity caller, Class<? extends Activity> screen, int row) {
        answer(caller, screen, picker -> {
            ListView list = picker.findViewById(R.id.listView);
            // A null adapter means the list has not loaded yet, and getCount() > row makes sure
            // the requested row exists.
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > row);
            // The row's view is built fresh from the adapter, and the row index is passed as both
            // position and id.
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        });
    }

    private static String row(Activity list, int position) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Returns all text in the row's item view. The row must be laid out, or this throws.
        return text(rows.findViewHolderForAdapterPosition(position).itemView);
    }

    private static int rows(Activity list) {
        // Counts every row the adapter holds, including rows that are not laid out, unlike row.
        return ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static void swipe(Activity list, SwipyRefreshLayoutDirection direction) throws Exception {
        // Calls the layout's refresh listener directly with the direction, as the end of a swipe
        // would. The spinner state is not set here.
        ShortcutTestCase.<SwipyRefreshLayout.OnRefreshListener>listener(list.findViewById(R.id.refresh_layout),
                SwipyRefreshLayout.class).onRefresh(direction);
    }

    /**
     * Pre-order depth-first search: the view itself is checked before its children, and null comes
     * back when nothing under it matches.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts; both INVISIBLE and GONE read as not shown.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * With a null format the file holds the UTF-8 text 行程安排, which the download check compares
     * later. Otherwise it is a 40×30 bitmap in that format at quality 90. An existing file of the
     * same name is overwritten.
     */
    private File file(String name, Bitmap.CompressFormat format) throws IOException {
        File file = new File(app.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            if (format == null) {
                out.write("行程安排".getBytes(StandardCharsets.UTF_8));
            } else {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(format, 90, out);
            }
        }
        return file;
    }

    /** An application as another client would send it (addapprove, with the app's URL-encoding). */
    private void apply(String userid, String typeid, String content, String examiner) throws IOException {
        // The content is URL-encoded twice. For example, a space becomes + on the first pass and
        // %2B on the second, so one decode on the server still leaves an encoded value.
        String form = "acttype=addapprove&tag=0&userid=" + userid + "&typeid=" + typeid + "&approveid=" + examiner
                + "&content=" + URLEncoder.encode(URLEncoder.encode(content, "UTF-8"), "UTF-8");
        // Writing a body makes the connection a POST. The reply must contain "code":200, or the
        // test fails before any screen is opened.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "app/api/v2.ywt").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":200"));
    }

    @Test
    public void homeShowsTheCountsOfTheState() {
        ExamineHomeActivity home = home(HEAD, "head123");
        // The head's seeded state holds one application waiting for them and one of their own in
        // progress.
        waitUntil(() -> text(home.findViewById(R.id.rl_examine)).contains("待审批(1)"));
        assertTrue(text(home.findViewById(R.id.rl_apply)).contains("审批中(1)"));
    }

    @Test
    public void createWithTypeExaminerAndAttachmentsShowsForApplicantAndExaminer() throws Exception {
        ExamineHomeActivity home = home(TEACHER, "teach123");
        home.findViewById(R.id.add).performClick();
        CreateApproveActivity create = next(home, CreateApproveActivity.class);
        // Submit checks its fields in order: type, then examiner, then content, each with its own
        // toast. Each step below fills one field and tries again.
        create.findViewById(R.id.submit).performClick();
        assertEquals("请选择申请类型", ShadowToast.getTextOfLatestToast());

        create.findViewById(R.id.rl_type).performClick();
        // Type row 2 is expected to read 用车, and examiner row 0 to read 张建国.
        pick(create, SelectApproveTypeActivity.class, 2);
        assertEquals("用车", ((TextView) create.findViewById(R.id.approve_type)).getText().toString());
        create.findViewById(R.id.submit).performClick();
        assertEquals("请选择审批人", ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.rl_examiner).performClick();
        pick(create, SelectExaminerActivity.class, 0);
        assertEquals("张建国", ((TextView) create.findViewById(R.id.examiner)).getText().toString());
        create.findViewById(R.id.submit).performClick();
        assertEquals("请输入申请内容", ShadowToast.getTextOfLatestToast());

        // two images from the picker, then a file, through the "+" tile and its dialog
        shadowOf(create.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView attachments = create.findViewById(R.id.recyclerView);
        ArrayList<String> images = new ArrayList<>(Arrays.asList(
                file("a.png", Bitmap.CompressFormat.PNG).getPath(), file("b.jpg", Bitmap.CompressFormat.JPEG).getPath()));
        // The attachment list starts with only the add tile at position 0. The tile's image opens
        // a dialog whose image and file items choose the source.
        attachments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.image).performClick();
        answer(create, me.nereo.multi_image_selector.MultiImageSelectorActivity.class, picker ->
                finish(picker, new Intent().putStringArrayListExtra("select_result", images)));
        // Two images plus the add tile make 3, and the tile moves to the end, at position 2.
        waitUntil(() -> attachments.getAdapter().getItemCount() == 3);
        attachments.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.file).performClick();
        FileEntity plan = new FileEntity();
        plan.filePath = file("plan.txt", null).getPath();
        answer(create, com.pellevik.activity.view.activity.message.PickFileActivity.class, picker ->
                finish(picker, new Intent().putExtra("file", plan)));
        // The file makes 4 items: two images, the file and the tile.
        assertEquals(4, attachments.getAdapter().getItemCount());

        type(create, R.id.et_content, "带学生去图书馆 1+1 活动");
        create.findViewById(R.id.submit).performClick();
        waitUntil(create::isFinishing);
        assertEquals("附件上传成功", ShadowToast.getTextOfLatestToast());
        back(home, create);
        // After the create screen finishes, the count of the teacher's own applications rises from
        // its seeded 1 to 2.
        waitUntil(() -> home.processedCount.get() == 2);

        // the applicant's list, newest first, and its detail with the three attachments
        ExamineListActivity mine = list(home, R.id.rl_apply);
        // The row text doubles as the failure message, so a mismatch shows what the row held.
        assertTrue(row(mine, 0), row(mine, 0).contains("带学生去图书馆 1+1 活动"));
        assertTrue(row(mine, 0), row(mine, 0).contains("用车"));
        ApproveDetailActivity detail = open(mine, 0);
        RecyclerView files = detail.findViewById(R.id.attach_list);
        // The detail lists the three attachments without an add tile.
        assertEquals(3, files.getAdapter().getItemCount());
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        Intent big = shadowOf(detail).getNextStartedActivity();
        assertEquals(EaseShowBigImageActivity.class.getName(), big.getComponent().getClassName());
        // An image opens the large-image screen with a remote path on the test server.
        assertTrue(big.getStringExtra("remotepath").startsWith(server.baseUrl()));
        files.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image).performClick();
        // Tapping the file shows an alert dialog. Once one is showing, the file is expected in the
        // app's external files directory with the bytes that file("plan.txt", null) wrote.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog && d.isShowing()));
        assertEquals("行程安排", new String(java.nio.file.Files.readAllBytes(
                new File(detail.getExternalFilesDir(null), "plan.txt").toPath()), StandardCharsets.UTF_8));

        // the examiner has it waiting
        ExamineHomeActivity other = home(HEAD, "head123");
        // The head's waiting count grows from the seeded 1 to 2.
        waitUntil(() -> other.untreatedCount.get() == 2);
        ExamineListActivity theirs = list(other, R.id.rl_examine);
        assertTrue(row(theirs, 0).contains("带学生去图书馆 1+1 活动"));
    }

    @Test
    public void listFiltersByTypeAndStateAndPages() throws Exception {
        // Twenty applications from user 11, of type 2, sent to examiner 13. With the seeded ones
        // the teacher's list then holds 22 and spans two pages.
        for (int i = 1; i <= 20; i++) {
            apply("11", "2", "报销单 " + i, "13");
        }
        ExamineListActivity mine = list(home(TEACHER, "teach123"), R.id.rl_apply);
        // The first page holds 20.
        assertEquals(20, rows(mine));
        swipe(mine, SwipyRefreshLayoutDirection.BOTTOM);
        // A bottom swipe appends the rest: 20 + 2 = 22. A top swipe then reloads only the first
        // page.
        waitUntil(() -> rows(mine) == 22);
        swipe(mine, SwipyRefreshLayoutDirection.TOP);
        waitUntil(() -> rows(mine) == 20);

        CheckBox types = mine.findViewById(R.id.cb_type);
        // Type popup row 0 leaves a single 请假 application, and the box is unchecked again with the
        // chosen label as its text.
        choose(types, 0);
        waitUntil(() -> rows(mine) == 1);
        assertTrue(row(mine, 0).contains("请假"));
        assertFalse(types.isChecked());
        assertEquals("请假", types.getText().toString());
        // Row 1 brings back a full first page of 20.
        choose(types, 1);
        waitUntil(() -> rows(mine) == 20);

        CheckBox states = mine.findViewById(R.id.cb_state);
        // State row 2 is 同意, which one seeded application matches.
        choose(states, 2);
        waitUntil(() -> rows(mine) == 1);
        assertTrue(row(mine, 0).contains("购买教具"));
        assertFalse(states.isChecked());
        assertEquals("同意", states.getText().toString());
    }

    /** Checks a filter box and picks a row of the popup it opens. */
    private static void choose(CheckBox filter, int row) {
        // Checking the box opens the popup, which is then found as the latest popup window. The
        // item click passes no view and the row index as both position and id.
        filter.setChecked(true);
        ListView popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listView);
        popup.performItemClick(null, row, row);
    }

    @Test
    public void withdrawThenModifyShowsInTheDetailAndTheList() {
        ExamineHomeActivity home = home(TEACHER, "teach123");
        // The teacher starts with one application of their own, which this test withdraws.
        waitUntil(() -> home.processedCount.get() == 1);
        ExamineListActivity mine = list(home, R.id.rl_apply);
        ApproveDetailActivity detail = open(mine, 0);
        assertTrue(shown(detail, R.id.btn_rollback));
        detail.findViewById(R.id.btn_rollback).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the withdrawal is confirmed, the detail swaps the withdraw button for the modify
        // button.
        waitUntil(() -> shown(detail, R.id.btn_modify));
        assertFalse(shown(detail, R.id.btn_rollback));

        detail.findViewById(R.id.btn_modify).performClick();
        ModifyApproveActivity modify = next(detail, ModifyApproveActivity.class);
        // Submitting without a chosen examiner is refused with a toast.
        modify.findViewById(R.id.submit).performClick();
        assertEquals("请选择审批人", ShadowToast.getTextOfLatestToast());
        modify.findViewById(R.id.rl_examiner).performClick();
        pick(modify, SelectExaminerActivity.class, 0);
        // The content box is reached as the first EditText in the window rather than by id.
        first(modify.getWindow().getDecorView(), EditText.class).setText("改为9月21日请假一天。");
        modify.findViewById(R.id.submit).performClick();
        waitUntil(modify::isFinishing);
        back(detail, modify);
        // Back on the detail, the new text shows and the withdraw button is offered again.
        waitUntil(() -> text(detail.findViewById(R.id.scrollView)).contains("改为9月21日请假一天。"));
        assertTrue(shown(detail, R.id.btn_rollback));

        back(mine, detail);
        // The list row shows the changed content as well.
        waitUntil(() -> row(mine, 0).contains("改为9月21日请假一天。"));
    }

    @Test
    public void agreeOnToANextExaminerAndDisagreeWithAReason() {
        // A further teacher is added to the server's users. The list is shared with the running
        // server, so it is changed while holding the state's monitor.
        State.User liu = new State.User();
        liu.userid = "19";
        liu.username = "13800000009";
        liu.usertype = "2";
        liu.name = "刘老师";
        liu.schoolid = "1";
        synchronized (server.state()) {
            server.state().users.add(liu);
        }
        ExamineListActivity theirs = list(home(HEAD, "head123"), R.id.rl_examine);
        ApproveDetailActivity detail = open(theirs, 0);
        // The treat panel shows while the head has the application waiting, and it is hidden once
        // they decide.
        assertTrue(shown(detail, R.id.ll_treat));
        detail.findViewById(R.id.btn_agree).performClick();
        answer(detail, AgreeActivity.class, agree -> {
            agree.findViewById(R.id.submit).performClick();
            // Agreeing needs a next contact. Picking one also ticks the next-contact box, which
            // the assert below checks.
            assertEquals("请选择下一级联系人", ShadowToast.getTextOfLatestToast());
            agree.findViewById(R.id.rl_next).performClick();
            pick(agree, SelectExaminerActivity.class, 0);
            assertTrue(((CheckBox) agree.findViewById(R.id.cb_next)).isChecked());
            type(agree, R.id.editText, "同意，请刘老师复核");
            agree.findViewById(R.id.submit).performClick();
            waitUntil(agree::isFinishing);
        });
        // The detail's examiner chain now lists the next examiner and the comment.
        waitUntil(() -> text(detail.findViewById(R.id.examiner_list)).contains("刘老师"));
        assertTrue(text(detail.findViewById(R.id.examiner_list)).contains("同意，请刘老师复核"));
        assertFalse(shown(detail, R.id.ll_treat));

        ExamineHomeActivity home = home(TEACHER, "teach123");
        // The teacher now has one application waiting.
        waitUntil(() -> text(home.findViewById(R.id.rl_examine)).contains("待审批(1)"));
        ExamineListActivity mine = list(home, R.id.rl_examine);
        ApproveDetailActivity second = open(mine, 0);
        second.findViewById(R.id.btn_disagree).performClick();
        answer(second, DisagreeActivity.class, disagree -> {
            type(disagree, R.id.et_reason, "时间冲突");
            disagree.findViewById(R.id.submit).performClick();
            waitUntil(disagree::isFinishing);
        });
        waitUntil(() -> text(second.findViewById(R.id.examiner_list)).contains("时间冲突"));
        assertFalse(shown(second, R.id.ll_treat));
        back(mine, second);
        // The rejection shows as 不同意 in the list row, and the teacher's waiting count then drops
        // to 0.
        waitUntil(() -> row(mine, 0).contains("不同意"));
        back(home, mine);
        waitUntil(() -> text(home.findViewById(R.id.rl_examine)).contains("待审批(0)"));
    }
}
