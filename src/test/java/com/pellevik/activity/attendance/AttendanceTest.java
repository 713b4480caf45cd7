package com.pellevik.activity.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Attendance;
import com.pellevik.activity.score.ScreenTestCase;
import com.pellevik.activity.view.activity.attendance.AttendanceCreateActivity;
import com.pellevik.activity.view.activity.attendance.AttendanceDetailActivity;
import com.pellevik.activity.view.activity.attendance.AttendanceListActivity;
import com.pellevik.activity.view.activity.attendance.AttendancePeopleActivity;
import com.pellevik.activity.view.activity.attendance.AttendanceSearchActivity;
import com.pellevik.activity.view.activity.attendance.AttendanceSignActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

public class AttendanceTest extends ScreenTestCase {

    /**
     * Every test starts from this list. The shortcut tap leaves the main screen with the list's
     * start recorded, and next builds the list from that intent.
     */
    private AttendanceListActivity list(String username, String password) {
        return next(tapShortcut(username, password, "考勤"), AttendanceListActivity.class);
    }

    private static void pickTime(Activity activity, int id, int hour, int minute) {
        activity.findViewById(id).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickDate(Activity activity, int id, int year, int month, int day) {
        activity.findViewById(id).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so callers pass calendar months and one is
        // taken off here.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click queued on the main looper before the caller reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void headTeacherCreatesAnAttendanceThenItIsListed() throws Exception {
        AttendanceListActivity list = list("13800000003", "head123");
        // Checks that the seeded attendance is listed before the menu adds another one.
        row(list, R.id.listView, "教师早签到");
        shadowOf(list).clickMenuItem(R.id.add);
        AttendanceCreateActivity create = next(list, AttendanceCreateActivity.class);
        type(create, R.id.et_content, "午间签到");
        pickTime(create, R.id.tv_start_time, 12, 0);
        pickTime(create, R.id.tv_end_time, 13, 30);
        assertEquals("创建成功", clickForToast(create.findViewById(R.id.save)));
        assertTrue(create.isFinishing());
        // The new attendance shows only after a pull from the top reloads the list, which is still
        // open under the create screen.
        pull(list, SwipyRefreshLayoutDirection.TOP);
        assertTrue(shows(row(list, R.id.listView, "午间签到"), "12:00"));
    }

    @Test
    public void headTeacherEditsAnAttendanceAndSeesItsPeople() throws Exception {
        AttendanceListActivity list = list("13800000003", "head123");
        row(list, R.id.listView, "周末值班").performClick();
        AttendanceDetailActivity detail = next(list, AttendanceDetailActivity.class);
        assertEquals("09:00", text(detail, R.id.tv_start_time));
        detail.findViewById(R.id.edit).performClick();
        AttendanceCreateActivity edit = next(detail, AttendanceCreateActivity.class);
        type(edit, R.id.et_content, "周末值班(上午)");
        assertEquals("修改成功", clickForToast(edit.findViewById(R.id.save)));
        // The edit is checked on the list that was opened first, again after a reload from the
        // top.
        pull(list, SwipyRefreshLayoutDirection.TOP);
        row(list, R.id.listView, "周末值班(上午)");

        // The detail screen, opened before the edit, leads on to the people list from its menu.
        shadowOf(detail).clickMenuItem(R.id.add);
        AttendancePeopleActivity people = next(detail, AttendancePeopleActivity.class);
        assertTrue(shows(row(people, R.id.listView, "王晓雯"), "未签到"));
        row(people, R.id.listView, "张建国");
        // Exactly the two seeded people are listed.
        assertEquals(2, rows(people, R.id.listView));
    }

    @Test
    public void editComparesANewEndWithTheKeptStartAtAnyTimeOfDay() throws Exception {
        // The kept start lies half a day from now, so that a check against the current time would answer otherwise.
        String hour = String.format("%02d", (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 12) % 24);
        // The attendance is made before signing in, so the list already holds it when it first
        // loads.
        made("夜间值班", hour + ":30", hour + ":45");
        AttendanceListActivity list = list("13800000003", "head123");
        row(list, R.id.listView, "夜间值班").performClick();
        AttendanceDetailActivity detail = next(list, AttendanceDetailActivity.class);
        detail.findViewById(R.id.edit).performClick();
        AttendanceCreateActivity edit = next(detail, AttendanceCreateActivity.class);
        // An end at :29 lies before the kept start at :30, so the screen clears it back to its
        // prompt.
        pickTime(edit, R.id.tv_end_time, Integer.parseInt(hour), 29);
        assertEquals("请选择结束时间", text(edit, R.id.tv_end_time));
        // An end at :31 lies after the start, so it is kept and saved.
        pickTime(edit, R.id.tv_end_time, Integer.parseInt(hour), 31);
        assertEquals("修改成功", clickForToast(edit.findViewById(R.id.save)));
        pull(list, SwipyRefreshLayoutDirection.TOP);
        assertTrue(shows(row(list, R.id.listView, "夜间值班"), hour + ":31"));
    }

    @Test
    public void formNeedsANameAndBothTimes() {
        AttendanceListActivity list = list("13800000003", "head123");
        shadowOf(list).clickMenuItem(R.id.add);
        AttendanceCreateActivity create = next(list, AttendanceCreateActivity.class);
        // Each missing field gets its own toast, checked in order: name, then start, then end.
        assertEquals("考勤名称不能为空", clickForToast(create.findViewById(R.id.save)));
        type(create, R.id.et_content, "午间签到");
        assertEquals("请选择开始时间", clickForToast(create.findViewById(R.id.save)));
        pickTime(create, R.id.tv_start_time, 12, 0);
        assertEquals("请选择结束时间", clickForToast(create.findViewById(R.id.save)));
        // After three refused saves the form is still open.
        assertFalse(create.isFinishing());
    }

    @Test
    public void aStartPickedAfterTheEndClearsTheEnd() {
        AttendanceListActivity list = list("13800000003", "head123");
        shadowOf(list).clickMenuItem(R.id.add);
        AttendanceCreateActivity create = next(list, AttendanceCreateActivity.class);
        type(create, R.id.et_content, "午间签到");
        // Before a start is chosen any end is taken, whatever the time of day.
        pickTime(create, R.id.tv_end_time, 10, 0);
        assertEquals("10:00", text(create, R.id.tv_end_time));
        // A start of 11:00 lies after the 10:00 end, so the end goes back to its prompt and a save
        // is refused.
        pickTime(create, R.id.tv_start_time, 11, 0);
        assertEquals("请选择结束时间", text(create, R.id.tv_end_time));
        assertEquals("请选择结束时间", clickForToast(create.findViewById(R.id.save)));
        assertFalse(create.isFinishing());
    }

    @Test
    public void teacherSignsInAndOutAtTheDevicesPlaceAndShowsInThePeopleList() {
        // The address set here is the one the sign screen and the people list show after signing
        // in.
        System.setProperty("stub.location.addr", "青禾实验小学北门");
        // Camera and location are granted up front, so the sign screen can use them without a
        // permission prompt.
        shadowOf((Application) app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        AttendanceListActivity list = list("13800000001", "teach123");
        row(list, R.id.listView, "教师早签到").performClick();
        AttendanceSignActivity sign = next(list, AttendanceSignActivity.class);
        // The test waits for the status to load before tapping. A sign-out before any sign-in must
        // be refused with the 请先签到 toast.
        waitUntil(() -> "未签到".equals(text(sign, R.id.tv_attend_status)));
        assertEquals("请先签到", clickForToast(sign.findViewById(R.id.btn_sign_out)));
        assertEquals("签到成功", clickForToast(sign.findViewById(R.id.btn_sign)));
        waitUntil(() -> "已签到".equals(text(sign, R.id.tv_attend_status)));
        assertEquals("青禾实验小学北门", text(sign, R.id.tv_attend_address));
        assertEquals("签退成功", clickForToast(sign.findViewById(R.id.btn_sign_out)));
        // After signing out, the exit status shows 已签退 while the sign-in status stays as it was.
        waitUntil(() -> "已签退".equals(text(sign, R.id.tv_exit_status)));

        shadowOf(sign).clickMenuItem(R.id.add);
        AttendancePeopleActivity people = next(sign, AttendancePeopleActivity.class);
        assertTrue(shows(row(people, R.id.listView, "王晓雯"), "青禾实验小学北门"));
        assertTrue(shows(row(people, R.id.listView, "张建国"), "未签到"));
    }

    /** Has the head teacher make an attendance on the server, as the create screen would. */
    private void made(String name, String start, String end) throws Exception {
        // Posts an addsigned form body as userid 13. Only the name is URL-encoded; the hh:mm times
        // are sent as they are.
        HttpURLConnection call = (HttpURLConnection) new URL(server.baseUrl() + "service/api/v2.ywt").openConnection();
        call.setDoOutput(true);
        call.getOutputStream().write(("acttype=addsigned&userid=13&starttime=" + start + "&endtime=" + end + "&name="
                + URLEncoder.encode(name, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        // Reading the answer completes the request, so the attendance exists before the list is
        // loaded.
        call.getInputStream().close();
    }

    @Test
    public void listLoadsTwentyAtATimeAndMoreOnAPullUp() throws Exception {
        // Twenty made attendances fill the first page and push the seeded ones onto the next page.
        for (int i = 1; i <= 20; i++) {
            made("值日" + i, "08:00", "09:00");
        }
        AttendanceListActivity list = list("13800000001", "teach123");
        waitUntil(() -> rows(list, R.id.listView) == 20);
        pull(list, SwipyRefreshLayoutDirection.BOTTOM);
        // The pull-up appends the next page. Twenty-two rows means two seeded attendances follow
        // the made ones, and the last of them sits at index 21.
        waitUntil(() -> rows(list, R.id.listView) == 22);
        ListView rows = list.findViewById(R.id.listView);
        assertEquals("教师早签到", ((Attendance) rows.getItemAtPosition(21)).name);
        pull(list, SwipyRefreshLayoutDirection.TOP);
        // A pull from the top reloads only the first page, so the list drops back to 20 rows.
        waitUntil(() -> rows(list, R.id.listView) == 20);
    }

    @Test
    public void historyIsSearchedByNameAndDates() {
        AttendanceListActivity list = list("13800000001", "teach123");
        shadowOf(list).clickMenuItem(R.id.list);
        AttendanceSearchActivity search = next(list, AttendanceSearchActivity.class);
        // A search by name alone finds the one matching seeded attendance.
        type(search, R.id.et_search, "值班");
        search.findViewById(R.id.btn_search).performClick();
        row(search, R.id.listView, "周末值班");
        assertEquals(1, rows(search, R.id.listView));

        type(search, R.id.et_search, "");
        pickDate(search, R.id.btn_start, 2024, 9, 5);
        // An end three days before the chosen start is refused, and the button goes back to its
        // prompt.
        pickDate(search, R.id.btn_end, 2024, 9, 2);
        assertEquals("请选择结束时间", text(search, R.id.btn_end));
        // With the name cleared and the end refused, the search runs on the start date alone and
        // still finds one row.
        search.findViewById(R.id.btn_search).performClick();
        row(search, R.id.listView, "周末值班");
        assertEquals(1, rows(search, R.id.listView));
    }

    @Test
    public void historyTakesAPastEndBeforeAStartAndRefusesALaterStart() {
        AttendanceListActivity list = list("13800000001", "teach123");
        shadowOf(list).clickMenuItem(R.id.list);
        AttendanceSearchActivity search = next(list, AttendanceSearchActivity.class);
        // With no start set, a past end is taken, and the list filters by it at once without
        // pressing search.
        pickDate(search, R.id.btn_end, 2024, 9, 2);
        assertEquals("2024-09-02", text(search, R.id.btn_end));
        row(search, R.id.listView, "教师早签到");
        assertEquals(1, rows(search, R.id.listView));

        // A start after the kept end is refused, which is the reverse of the check above.
        pickDate(search, R.id.btn_start, 2024, 9, 5);
        assertEquals("请选择开始时间", text(search, R.id.btn_start));
    }
}
