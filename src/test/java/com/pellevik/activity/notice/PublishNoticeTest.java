/*
 * Covers publishing a notice. A seeded user opens PublishNoticeActivity from main's add_notice
 * button, picks receivers in a dialog, types a title and content, and may attach an image and a
 * video by feeding activity results. Results are checked in the server's notices, looked up by
 * title through published(), and on the screens that list notices. openPublish keeps main and its
 * start-for-result request in fields, so a test can later hand RESULT_OK back to main and find the
 * new notice in its feed.
 */
package com.pellevik.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.VideoEntity;
import com.pellevik.activity.stub.State;
import com.pellevik.activity.view.activity.MainActivity;
import com.pellevik.activity.view.activity.grade.NoticeListActivity;
import com.pellevik.activity.view.activity.grade.PublishNoticeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class PublishNoticeTest extends NoticeScreens {

    /**
     * Set by openPublish and read later in the same test.
     */
    private MainActivity main;
    private ShadowActivity.IntentForResult started;

    /** A seeded bureau or central-school user opens publishing from the class tab's top bar. */
    private PublishNoticeActivity openPublish(String username, String password) {
        main = next(signIn(username, password, false), MainActivity.class);
        RecyclerView feed = main.findViewById(R.id.notice_list);
        // Waiting for all 4 feed items means main has finished loading before add_notice is
        // tapped.
        waitUntil(() -> feed.getAdapter().getItemCount() == 4);
        main.findViewById(R.id.add_notice).performClick();
        started = shadowOf(main).getNextStartedActivityForResult();
        // The request is only recorded by Robolectric, so the publish screen is built from its
        // intent and driven directly.
        return Robolectric.buildActivity(PublishNoticeActivity.class, started.intent).setup().get();
    }

    /** Taps the receivers row until the receivers have come and their dialog shows. */
    private static Dialog openReceivers(PublishNoticeActivity publish) {
        // A one-slot array lets the lambda hand back the dialog it finds.
        Dialog[] shown = new Dialog[1];
        waitUntil(() -> {
            publish.findViewById(R.id.rl_select_area).performClick();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Other dialogs may be showing as well. The receivers dialog is the showing one
                // that contains an R.id.ensure button, and the last match wins.
                if (d.isShowing() && d.findViewById(R.id.ensure) != null) {
                    shown[0] = d;
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    private State.Notice published(String title) {
        synchronized (server.state()) {
            for (State.Notice n : server.state().notices) {
                // The first notice with an equal title is returned. A title that is missing throws
                // an AssertionError naming it.
                if (n.title.equals(title)) {
                    return n;
                }
            }
        }
        throw new AssertionError("not published: " + title);
    }

    @Test
    public void bureauPublishesWithImageAndVideoToThePickedSchoolAndTheNoticeShowsInFeedAndCategory()
            throws Exception {
        PublishNoticeActivity publish = openPublish("13800000004", "bureau123");
        Dialog receivers = openReceivers(publish);
        // For this user the receivers dialog shows checkbox_manager.
        assertEquals(View.VISIBLE, receivers.findViewById(R.id.checkbox_manager).getVisibility());
        RecyclerView rows = receivers.findViewById(R.id.recyclerView);
        // Ticking checkbox1 on one school's row makes that school the receiver. Its classes come
        // out later as classids [1, 2].
        row(rows, "青禾实验小学").findViewById(R.id.checkbox1).performClick();
        receivers.findViewById(R.id.ensure).performClick();
        // Picking radio_notice is what the later check expects as tag "2". The second test leaves
        // it untouched and gets "1".
        publish.findViewById(R.id.radio_notice).performClick();
        type(publish, R.id.et_title, "秋游通知");
        type(publish, R.id.et_input, "10月8日秋游，请带好水 & 帽子。");

        // The storage permission is granted first, so tapping the first cell of the image grid
        // goes on to start the picker whose request is read next.
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ((RecyclerView) publish.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        // A real 40×30 PNG is written so that the path sent back under "select_result" points at
        // an image that can be decoded. One path gives notice.images a size of 1.
        File image = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image.getPath());
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths));
        publish.findViewById(R.id.add_video).performClick();
        // Item 1 of the add_video menu starts a grid for a result. It is answered with a
        // VideoEntity whose filePath is an empty temporary .mp4.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        ShadowActivity.IntentForResult grid = shadowOf(publish).getNextStartedActivityForResult();
        VideoEntity video = new VideoEntity();
        video.filePath = File.createTempFile("clip", ".mp4").getPath();
        shadowOf(publish).receiveResult(grid.intent, Activity.RESULT_OK,
                new Intent().putExtra("video", video));

        publish.findViewById(R.id.publish).performClick();
        // Publishing finishes the screen once the server has answered. Only then are the result
        // code and the stored notice checked.
        waitUntil(publish::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
        State.Notice notice = published("秋游通知");
        assertEquals("10月8日秋游，请带好水 & 帽子。", notice.content);
        assertEquals("[1, 2]", notice.classids.toString());
        assertEquals("2", notice.tag);
        assertEquals(1, notice.images.size());
        assertTrue(notice.videopath.endsWith(".mp4"));

        // RESULT_OK is fed back into main's recorded request. The feed then lists the new notice.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        row(main.findViewById(R.id.notice_list), "秋游通知");
        // Another user finds the same notice under the "教育局公告" category.
        NoticeListActivity list = notices("13800000001", "teach123", "教育局公告");
        row(list.findViewById(R.id.recyclerView), "秋游通知");
    }

    @Test
    public void aChildsCheckMarksItsAreaAndPublishingNeedsReceiversTitleAndContent() {
        PublishNoticeActivity publish = openPublish("13800000005", "center123");
        // Publishing with no receivers is refused first, before the title and content are checked.
        publish.findViewById(R.id.publish).performClick();
        assertEquals("请选择发布区域", ShadowToast.getTextOfLatestToast());

        Dialog receivers = openReceivers(publish);
        RecyclerView rows = receivers.findViewById(R.id.recyclerView);
        CheckBox area = row(rows, "全部学校").findViewById(R.id.checkbox2);
        assertFalse(area.isChecked());
        // Ticking checkbox2 on a school row also checks the "全部学校" row's checkbox2, while that
        // school's checkbox1 stays clear. The area box is waited for because it changes after the
        // tap.
        row(rows, "青禾实验小学").findViewById(R.id.checkbox2).performClick();
        waitUntil(area::isChecked);
        assertFalse(((CheckBox) row(rows, "青禾实验小学").findViewById(R.id.checkbox1)).isChecked());
        receivers.findViewById(R.id.ensure).performClick();

        publish.findViewById(R.id.publish).performClick();
        // The checks run in order: area, then title, then content. Each tap shows the first one
        // that still fails.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(publish, R.id.et_title, "校运会");
        publish.findViewById(R.id.publish).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(publish, R.id.et_input, "周五举行");
        publish.findViewById(R.id.publish).performClick();
        waitUntil(publish::isFinishing);
        // This path also gives classids [1, 2].
        assertEquals("[1, 2]", published("校运会").classids.toString());
        assertEquals("1", published("校运会").tag);
    }
}
