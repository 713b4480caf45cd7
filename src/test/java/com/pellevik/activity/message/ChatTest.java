/*
 * Robolectric tests for a one-to-one chat between the teacher and a parent, built on the helpers
 * of MessageTestCase. They cover the copy and delete menu of a message, the avatar link to a
 * person's page, sending a picked or recorded video with its 10 MB limit, and sending a picked
 * file. At the end the parent signs in and checks that the conversation shows the last file
 * message with an unread count of 3. Video metadata is registered with Robolectric's media
 * retriever so the app can read the size, duration and frame of a file that holds no real video.
 */
package com.pellevik.activity.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.VideoEntity;
import com.pellevik.activity.view.activity.grade.ImageGridActivity;
import com.pellevik.activity.view.activity.message.RecorderVideoActivity;
import com.pellevik.activity.view.activity.mine.PersonHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class ChatTest extends MessageTestCase {

    private static ListView messages(View chat) {
        // The message list is the first ListView found in the chat view; the predicate accepts any
        // list.
        return find(chat, ListView.class, v -> true);
    }

    /** Opens the "+" menu and taps its item. */
    private static void extra(View chat, String item) {
        text(chat, "+").performClick();
        text(chat, item).performClick();
        idle();
    }

    private static File file(String path, String content) throws IOException {
        // Files go under external storage, and mkdirs creates the folders, without which the
        // stream would fail to open.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
        }
        return file;
    }

    @Test
    public void aMessageIsCopiedAndDeletedFromItsMenuAndItsAvatarOpensThePersonsPage() {
        View chat = chat(contacts(main("13800000001", "teach123")), "李明家长");
        send(chat, "明早八点到校");
        send(chat, "带好作业");
        ListView list = messages(chat);
        // Row 0 holds the first message sent, so copying it must put "明早八点到校" on the clipboard.
        View row = row(list, 0);
        find(row, LinearLayout.class, View::isLongClickable).performLongClick();
        chooseItem(0);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("明早八点到校", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        find(row, LinearLayout.class, View::isLongClickable).performLongClick();
        // Menu item 1 deletes the message, leaving only "带好作业", which must sit at index 0.
        chooseItem(1);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, position(list, "带好作业") + 1);

        Activity screen = (Activity) chat.getContext();
        // The avatar in the remaining row opens the sender's page, with userid "11", the signed-in
        // teacher.
        find(row(list, 0), ImageView.class, View::isClickable).performClick();
        PersonHomeActivity person = next(screen, PersonHomeActivity.class);
        assertEquals("11", person.getIntent().getStringExtra("userid"));
    }

    private static void pickVideo(View chat, File video) {
        Activity screen = (Activity) chat.getContext();
        extra(chat, "视频");
        // Item 1 of the video menu picks an existing video; the result carries a VideoEntity with
        // its path and a duration of 8.
        chooseItem(1);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        VideoEntity entity = new VideoEntity();
        entity.filePath = video.getAbsolutePath();
        entity.duration = 8;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("video", entity));
        idle();
    }

    @Test
    public void aRecordedOrChosenVideoUpToTenMegabytesAndAPickedFileAreSentToThePeer() throws IOException {
        View chat = chat(contacts(main("13800000001", "teach123")), "李明家长");
        Activity screen = (Activity) chat.getContext();
        File video = file("Movies/sports.mp4", "stand-in video");
        // The width of 64, height of 48, duration of 8000 ms and a frame at 4,000,000 µs are
        // registered for this path, standing for an 8-second clip.
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 4000000, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        pickVideo(chat, video);
        assertEquals(1, messages(chat).getAdapter().getCount());
        File big = file("Movies/long.mp4", "");
        try (RandomAccessFile out = new RandomAccessFile(big, "rw")) {
            // 10 × 1024 × 1024 + 1 = 10,485,761 bytes is one byte over the limit, so the pick is
            // refused with a toast and no message is added.
            out.setLength(10 * 1024 * 1024 + 1);
        }
        pickVideo(chat, big);
        assertEquals("选取的视频文件不能超过10M", ShadowToast.getTextOfLatestToast());
        assertEquals(1, messages(chat).getAdapter().getCount());
        extra(chat, "视频");
        // Item 0 records a new video; its result passes the path and a duration of 8 as plain
        // extras.
        chooseItem(0);
        Intent record = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecorderVideoActivity.class.getName(), record.getComponent().getClassName());
        shadowOf(screen).receiveResult(record, Activity.RESULT_OK,
                new Intent().putExtra("video", video.getAbsolutePath()).putExtra("duration", 8));
        idle();
        assertEquals(2, messages(chat).getAdapter().getCount());

        File doc = file("Download/plan.doc", "计划");
        extra(chat, "文件");
        Intent files = shadowOf(screen).getNextStartedActivity();
        // The file picker returns the file's Uri as data, and sending it adds a third message.
        shadowOf(screen).receiveResult(files, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        idle();
        assertEquals(3, messages(chat).getAdapter().getCount());

        // The parent sees one conversation whose last message reads "[文件] plan.doc", with all 3
        // messages unread.
        ListView rows = conversations(main("13800000002", "parent123"));
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        assertEquals("[文件] plan.doc", ((android.widget.TextView) row(rows, 0).findViewById(R.id.message)).getText().toString());
        assertEquals("3", ((android.widget.TextView) row(rows, 0).findViewById(R.id.unread_msg_number)).getText().toString());
    }
}
