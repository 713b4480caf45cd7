/*
 * Tests the pickers, the video recorder and image saving against a media store provider, mounted
 * storage and granted permissions, all set up before each test. Each picker runs through the
 * picked helper, which taps one row and returns the result intent the screen finished with. The
 * recorder test confirms its stop dialog and reads the returned video path. The image test
 * long-presses the shown photo and counts the files in the storage folder. The last test denies
 * the storage permission and answers the request with empty arrays, and the file picker finishes.
 */
package com.pellevik.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.AudioEntity;
import com.pellevik.activity.model.entity.FileEntity;
import com.pellevik.activity.model.entity.VideoEntity;
import com.pellevik.activity.utils.StorageUtils;
import com.pellevik.activity.view.activity.BigImageActivity;
import com.pellevik.activity.view.activity.grade.ImageGridActivity;
import com.pellevik.activity.view.activity.message.PickAudioActivity;
import com.pellevik.activity.view.activity.message.PickFileActivity;
import com.pellevik.activity.view.activity.message.RecorderVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import uk.co.senab.photoview.PhotoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

public class PickerTest extends MessageTestCase {

    /** The device's media store: one song and one video; a scanned file gets a content uri. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Selection, arguments and sort order are ignored. A uri containing "audio" yields the
            // one song row, one containing "video" yields the one video row, and any other uri
            // gets an empty cursor with the same columns.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title", "_data", "duration", "_size", "_display_name"});
            if (uri.toString().contains("audio")) {
                cursor.addRow(new Object[]{7, "校歌", "/sdcard/Music/school.mp3", 95000, 2048L, "school.mp3"});
            } else if (uri.toString().contains("video")) {
                cursor.addRow(new Object[]{8, "运动会", "/sdcard/Movies/sports.mp4", 12000, 4096L, "sports.mp4"});
            }
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            // The method name and arguments are ignored; every call returns the same video content
            // uri.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/video/media/9"));
            return out;
        }

        /**
         * Type, insert, delete and update do nothing: they return null or zero rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void device() {
        // Registering under the media store authority sends the pickers' media queries to the
        // provider above; this runs again before every test.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The last test revokes the read permission granted here.
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Runs the picker as a fresh activity, waits until it has rows, and taps the row showing the
     * text. It asserts the screen finished with RESULT_OK and returns the result intent for the
     * caller to read the typed extra.
     */
    private static Intent picked(Class<? extends Activity> picker, String tapped) {
        Activity screen = Robolectric.buildActivity(picker).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        holder(list, tapped).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    @Test
    public void theFileAudioAndVideoPickersReturnTheTappedItem() throws IOException {
        // Two empty files are made in the Documents folder of external storage; the file picker
        // has to list them, and the picked entity carries the absolute path.
        File docs = new File(Environment.getExternalStorageDirectory(), "Documents");
        docs.mkdirs();
        for (String name : Arrays.asList("课表.xlsx", "notes.txt")) {
            new FileOutputStream(new File(docs, name)).close();
        }
        Intent file = picked(PickFileActivity.class, "课表.xlsx");
        assertEquals(new File(docs, "课表.xlsx").getAbsolutePath(), ((FileEntity) file.getSerializableExtra("file")).filePath);

        // The audio row is matched by its title column, and the returned path is that row's _data
        // value.
        Intent audio = picked(PickAudioActivity.class, "校歌");
        assertEquals("/sdcard/Music/school.mp3", ((AudioEntity) audio.getSerializableExtra("audio")).filePath);

        // The image grid acts as the video picker here, returning a VideoEntity built from the
        // provider's video row.
        Intent video = picked(ImageGridActivity.class, "运动会");
        assertEquals("/sdcard/Movies/sports.mp4", ((VideoEntity) video.getSerializableExtra("video")).filePath);
    }

    @Test
    public void theRecorderReturnsItsVideoFileOnSend() {
        RecorderVideoActivity recorder = Robolectric.buildActivity(RecorderVideoActivity.class).setup().get();
        recorder.findViewById(R.id.recorder_start).performClick();
        assertEquals("录像开始", ShadowToast.getTextOfLatestToast());
        recorder.findViewById(R.id.recorder_stop).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(recorder::isFinishing);
        Intent result = shadowOf(recorder).getResultIntent();
        assertTrue(result.getStringExtra("video").endsWith(".mp4"));
        // A missing extra would read -1, so 0 shows the duration was actually set.
        assertEquals(0, result.getIntExtra("duration", -1));
    }

    @Test
    public void aLongPressOnAnImageSavesItToTheDownloadFolder() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList(server.baseUrl() + "files/seed/ad1.png",
                server.baseUrl() + "files/seed/notice1.png"));
        // Position 1 opens the pager on the second image.
        BigImageActivity page = Robolectric.buildActivity(BigImageActivity.class,
                new Intent().putExtra("images", images).putExtra("position", 1)).setup().get();
        idle();
        // listFiles returns null if the folder does not exist, so this count needs the storage
        // folder to be there already.
        File[] before = new File(StorageUtils.getStorageDir()).listFiles();
        // The pager can hold several photo views, so only the one currently shown is taken.
        PhotoView image = find(page.getWindow().getDecorView(), PhotoView.class, View::isShown);
        waitUntil(() -> image.getDrawable() != null);
        long downTime = SystemClock.uptimeMillis();
        // Only a down event is sent; moving the main looper past the long-press timeout is what
        // fires the long press, and the first entry of the dialog that follows saves the image.
        image.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime,
                MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        chooseItem(0);
        waitUntil(() -> "已保存到本地相册".equals(ShadowToast.getTextOfLatestToast()));
        File[] after = new File(StorageUtils.getStorageDir()).listFiles();
        // Exactly one new file appears in the storage folder.
        assertEquals(before.length + 1, after.length);
    }

    @Test
    public void anInterruptedStoragePermissionRequestClosesTheFilePicker() {
        // Denying the read permission makes the picker ask for it, with request code 0.
        shadowOf((android.app.Application) app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PickFileActivity picker = Robolectric.buildActivity(PickFileActivity.class).setup().get();
        assertEquals(0, shadowOf(picker).getLastRequestedPermission().requestCode);
        // Empty permission and result arrays stand for an interrupted request, and the picker
        // responds by finishing.
        picker.onRequestPermissionsResult(0, new String[0], new int[0]);
        assertTrue(picker.isFinishing());
    }
}
