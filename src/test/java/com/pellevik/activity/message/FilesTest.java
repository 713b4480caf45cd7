/*
 * Drives the group chat's file manager end to end. The list is filtered by kind with its radio
 * buttons, and a local document is uploaded by handing a picker result back to the manager. That
 * document is then downloaded into the storage folder, opened with a view intent after a confirm
 * dialog, and its downloader screen is checked on both tabs. Each step waits on the list's row
 * count or on the latest toast before asserting anything.
 */
package com.pellevik.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.FileEntity;
import com.pellevik.activity.utils.StorageUtils;
import com.pellevik.activity.view.activity.message.ChatActivity;
import com.pellevik.activity.view.activity.message.DownloadMembersActivity;
import com.pellevik.activity.view.activity.message.FileManagerActivity;
import com.pellevik.activity.view.activity.message.PickFileActivity;
import com.pellevik.activity.view.primary.App;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

public class FilesTest extends MessageTestCase {

    /** The shown file list, once it holds count files. */
    private static RecyclerView files(FileManagerActivity manager, int count) {
        // Idling first lets a pending click settle before the lookup. The container's fragment and
        // its list are found afresh on each call, so a list rebuilt after a filter tap is the one
        // waited on.
        idle();
        RecyclerView list = manager.getSupportFragmentManager().findFragmentById(R.id.container).getView()
                .findViewById(R.id.recyclerView);
        // The wait needs both an adapter and exactly this many rows, so a list still showing
        // another filter's rows keeps it waiting.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void groupFilesAreListedByKindUploadedDownloadedOpenedAndTheirDownloadersShown() throws Exception {
        ChatActivity chat = groupChat("13800000001", "teach123", "青禾实验小学教师群");
        menu(chat, "文件管理");
        FileManagerActivity manager = next(chat, FileManagerActivity.class);
        // Before the upload the first list holds two rows, with the .doc row at the top; the audio
        // filter below narrows it to the single .mp3.
        RecyclerView list = files(manager, 2);
        assertEquals(0, position(list, "教学计划.doc"));
        manager.findViewById(R.id.radio_audio).performClick();
        list = files(manager, 1);
        assertEquals(0, position(list, "课间操音乐.mp3"));

        // A small file in the app's private folder is written with known UTF-8 bytes, so its
        // length can be compared with the downloaded copy.
        File doc = new File(App.getInstance().getFilesDir(), "minutes.doc");
        try (FileOutputStream out = new FileOutputStream(doc)) {
            out.write("教研会记录".getBytes("UTF-8"));
        }
        // The upload menu item shows its kind chooser in a separate window, so every window root
        // is searched for the document entry rather than the activity's own views.
        shadowOf(manager).clickMenuItem(R.id.message_upload);
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(manager.getWindowManager())).getViews()) {
            if (text(root, "文档") != null) {
                text(root, "文档").performClick();
            }
        }
        // The picker is never run: the intent it was started with gets an OK result back, carrying
        // a FileEntity whose path points at the file written above.
        Intent pick = shadowOf(manager).getNextStartedActivity();
        assertEquals(PickFileActivity.class.getName(), pick.getComponent().getClassName());
        FileEntity picked = new FileEntity();
        picked.filePath = doc.getAbsolutePath();
        shadowOf(manager).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("file", picked));
        waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        manager.findViewById(R.id.radio_doc).performClick();
        // The document filter now shows two rows, with the uploaded file at the top.
        list = files(manager, 2);
        assertEquals(0, position(list, "minutes.doc"));

        // This row view is kept and used for the download, open and count taps that follow.
        View row = holder(list, "minutes.doc");
        row.findViewById(R.id.download).performClick();
        waitUntil(() -> "下载完毕".equals(ShadowToast.getTextOfLatestToast()));
        // The download lands in the storage folder under the same name, and matching lengths show
        // the whole content arrived.
        File saved = new File(StorageUtils.getStorageDir(), "minutes.doc");
        assertEquals(doc.length(), saved.length());
        // as on a device, the app's own files lie in the shared storage, which the file provider
        // serves; its roots, kept across tests, are read afresh for this test's folders
        ShadowEnvironment.setExternalStorageDirectory(app.getExternalFilesDir(null).toPath().getParent().getParent().getParent());
        // The field is static, so it is read with a null receiver; after it is cleared, the
        // provider works out its path roots again under the storage directory set above.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Tapping the row asks for confirmation first; only after the positive button and an idle
        // does the view intent appear.
        row.performClick();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent open = shadowOf(manager).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());

        // The count view opens the downloader list: one account on the first tab, and one other
        // account on the not-downloaded tab.
        row.findViewById(R.id.count).performClick();
        DownloadMembersActivity downloads = next(manager, DownloadMembersActivity.class);
        RecyclerView users = downloads.findViewById(R.id.recyclerView);
        waitUntil(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 1);
        holder(users, "王晓雯");
        downloads.findViewById(R.id.radio_not).performClick();
        idle();
        assertEquals(1, users.getAdapter().getItemCount());
        holder(users, "张建国");
        // The download is removed so the storage folder does not carry it into later tests;
        // asserting the delete also shows the file was there.
        assertTrue(saved.delete());
    }
}
