/*
 * Tests the notice detail screen as the signed-in parent who opens 开学通知 from the class feed on the
 * main screen: replies, the sign tab, paging the signs, praising and signing once, and a reply
 * with two picked images. Navigation goes through the helpers inherited from NoticeScreens, and
 * changes are checked in the views and in server.state() read under its lock. One test seeds extra
 * users into the state before opening the screen so the sign list needs a second page.
 */
package com.pellevik.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.stub.State;
import com.pellevik.activity.view.activity.MainActivity;
import com.pellevik.activity.view.activity.grade.NoticeDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection.BOTTOM;
import static com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection.TOP;

public class NoticeDetailTest extends NoticeScreens {

    /** The parent opens 开学通知 from the class feed. */
    private NoticeDetailActivity openNotice() {
        // The feed must hold four notices; the target sits at position 3 and is scrolled to first
        // so its row is laid out.
        MainActivity main = main("13800000002", "parent123");
        RecyclerView feed = main.findViewById(R.id.notice_list);
        waitUntil(() -> feed.getAdapter().getItemCount() == 4);
        feed.scrollToPosition(3);
        row(feed, "开学通知").performClick();
        NoticeDetailActivity detail = next(main, NoticeDetailActivity.class);
        // Finding the title in the detail list shows it has loaded before any test reads it.
        row(detail.findViewById(R.id.recyclerView), "开学通知");
        return detail;
    }

    @Test
    public void detailShowsTheNoticeItsRepliesAndOnTheSignTabItsSigns() {
        NoticeDetailActivity detail = openNotice();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        assertNotNull(find(list, "张建国"));
        row(list, "收到，谢谢老师");
        // The comment tab shows its count; one reply is present.
        assertEquals("评论1", ((TextView) list.findViewById(R.id.radio_comment)).getText().toString());

        // On the sign tab the list holds the notice plus one signer, two items; opening the detail
        // has recorded user 12 as a reader.
        list.findViewById(R.id.radio_sign).performClick();
        row(list, "王晓雯");
        assertEquals(2, list.getAdapter().getItemCount());
        synchronized (server.state()) {
            assertTrue(server.state().notice("101").readers.contains("12"));
        }
    }

    @Test
    public void aClassNoticeSaysItComesFromTheClassNotices() {
        RecyclerView list = openNotice().findViewById(R.id.recyclerView);
        assertEquals("班级公告", ((TextView) list.findViewById(R.id.from)).getText().toString());
    }

    @Test
    public void signsPageUpAndReloadFromTheStart() throws Exception {
        // Adds ten parents with ids 91 to 910 in class 1, each signing notice 101 after its
        // existing signer, eleven signers in all.
        synchronized (server.state()) {
            for (int i = 1; i <= 10; i++) {
                State.User u = new State.User();
                u.userid = "9" + i;
                u.username = "1390000000" + i;
                u.name = "家长" + i;
                u.classids.add("1");
                server.state().users.add(u);
                server.state().notice("101").signers.add(u.userid);
            }
        }
        NoticeDetailActivity detail = openNotice();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        list.findViewById(R.id.radio_sign).performClick();
        // The first page shows the notice plus ten signers, 11 items; a bottom pull adds the last
        // signer, 王晓雯, making 12, and a top pull reloads to 11.
        row(list, "家长10");
        assertEquals(11, list.getAdapter().getItemCount());
        pull(detail, BOTTOM);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // Scrolls so row 11 is laid out before it is searched for.
        list.scrollToPosition(11);
        row(list, "王晓雯");
        pull(detail, TOP);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void praiseAndSignCountOnceAndTheSignListShowsTheSigner() {
        NoticeDetailActivity detail = openNotice();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // Praise is enabled at first; after one click 2人赞 appears and the button is disabled, so
        // it can count only once.
        assertTrue(list.findViewById(R.id.ib_praise).isEnabled());
        list.findViewById(R.id.ib_praise).performClick();
        row(list, "2人赞");
        assertFalse(list.findViewById(R.id.ib_praise).isEnabled());

        // Signing raises the sign tab to 签到2 and disables the button; the sign list then shows
        // 李明家长, and the server holds user 12 among praisers and signers.
        list.findViewById(R.id.ib_sign).performClick();
        TextView signTab = list.findViewById(R.id.radio_sign);
        waitUntil(() -> "签到2".equals(signTab.getText().toString()));
        assertFalse(list.findViewById(R.id.ib_sign).isEnabled());
        list.findViewById(R.id.radio_sign).performClick();
        row(list, "李明家长");
        synchronized (server.state()) {
            assertTrue(server.state().notice("101").praisers.contains("12"));
            assertTrue(server.state().notice("101").signers.contains("12"));
        }
    }

    @Test
    public void replyWithPickedImagesShowsWithThemAfterTheUpload() throws Exception {
        NoticeDetailActivity detail = openNotice();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        detail.findViewById(R.id.iv_add_image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        // The image picker is started allowing up to 9 images.
        assertEquals(9, pick.intent.getIntExtra("max_select_count", 0));
        ArrayList<String> paths = new ArrayList<>();
        // Two 40×30 PNGs are written to temp files and their paths returned as select_result.
        for (int i = 0; i < 2; i++) {
            File file = File.createTempFile("pick", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
                        .compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths));

        // The reply text has spaces and an ampersand; its row is found by that exact text, and its
        // inner list must reach two images once the upload ends.
        type(detail, R.id.et_input, "谢谢老师 & 同学们");
        detail.findViewById(R.id.btn_send).performClick();
        RecyclerView images = row(list, "谢谢老师 & 同学们").findViewById(R.id.recyclerView);
        waitUntil(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 2);
        assertEquals("评论2", ((TextView) list.findViewById(R.id.radio_comment)).getText().toString());
    }
}
