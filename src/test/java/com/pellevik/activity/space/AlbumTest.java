/*
 * Exercises the class album screens under Robolectric. A teacher account opens the album catalog
 * from the class tab, pages through albums and deletes one. It opens an album, uploads picked
 * pictures, and deletes or edits a picture in edit mode. It also saves a picture to its own album
 * and to the phone. Album rows show the title followed by the picture count in brackets, so the
 * tests wait on texts such as "秋季运动会(2)" to know that both the list and the count are current.
 * Some tests post to the server through call() to seed or check data. Two tests build
 * AlbumActivity through a controller so the screen can be left while an answer is held back.
 */
package com.pellevik.activity.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.community.PictureDetailActivity;
import com.pellevik.activity.view.activity.grade.AlbumActivity;
import com.pellevik.activity.view.activity.grade.AlbumCatalogActivity;
import com.pellevik.activity.view.activity.grade.EditImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class AlbumTest extends SpaceScreens {

    /**
     * Set by catalog(). sportsDay() and the tests read it after catalog() has run, because next()
     * needs the screen the album was started from.
     */
    private AlbumCatalogActivity catalog;

    /**
     * Signs in as the teacher account and opens the album catalog through its shortcut.
     */
    private AlbumCatalogActivity catalog() {
        catalog = open("13800000001", "teach123", "相册", AlbumCatalogActivity.class);
        return catalog;
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    /** The sports day album (two pictures), opened from the class albums. */
    private AlbumActivity sportsDay() {
        // catalog() runs first in this expression, so the field is set before next(catalog, ...)
        // looks up the started album.
        row(list(catalog()), "秋季运动会(2)").performClick();
        AlbumActivity album = next(catalog, AlbumActivity.class);
        // The pictures load after the album screen opens, so this waits until both are listed.
        waitUntil(() -> list(album).getAdapter().getItemCount() == 2);
        return album;
    }

    @Test
    public void catalogPagesTwentyAtATime() throws Exception {
        for (int i = 1; i <= 20; i++) {
            // Adds twenty albums to the class the teacher sees. With the two that exist this makes
            // 22: 20 on the first page and 2 on the next.
            call("acttype", "addalbum", "userid", "13", "classid", "1", "type", "1", "title", "相册" + i);
        }
        catalog();
        // A new album shows with count (0). Once it is listed, the first page holds exactly 20.
        row(list(catalog), "相册1(0)");
        assertEquals(20, list(catalog).getAdapter().getItemCount());
        // Pulling past the bottom appends the next page: 20 + 2 = 22.
        pull(catalog, SwipyRefreshLayoutDirection.BOTTOM);
        row(list(catalog), "秋季运动会(2)");
        assertEquals(22, list(catalog).getAdapter().getItemCount());
        // Resets the toast so the wait below matches only the toast from the last pull. That pull
        // finds nothing more and leaves the count at 22.
        ShadowToast.reset();
        pull(catalog, SwipyRefreshLayoutDirection.BOTTOM);
        waitUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(22, list(catalog).getAdapter().getItemCount());
    }

    @Test
    public void longPressDeletesOnlyOnesOwnAlbum() {
        catalog();
        // Long-pressing this album leaves a progress dialog as the latest dialog, with no action
        // list shown.
        row(list(catalog), "班级植物角(1)").performLongClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // The sports day album does offer the list. Item 0 and then the confirm button delete it,
        // leaving only the plant-corner album.
        row(list(catalog), "秋季运动会(2)").performLongClick();
        choose(0);
        choose(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> list(catalog).getAdapter().getItemCount() == 1);
        row(list(catalog), "班级植物角(1)");
    }

    @Test
    public void pickedPicturesAreUploadedIntoTheAlbum() throws Exception {
        // The picker needs read access to storage granted to the app first.
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AlbumActivity album = sportsDay();
        // The album's title shows its picture count, (2) before the upload.
        assertNotNull(find(album.getWindow().getDecorView(), "秋季运动会(2)"));
        // The add-images menu starts the picker. Its result is fed back by hand, with the two file
        // paths under the select_result extra.
        shadowOf(album).clickMenuItem(R.id.album_add_images);
        Intent picker = shadowOf(album).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture("a.png"));
        picked.add(picture("b.png"));
        shadowOf(album).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select_result", picked));
        // Both pictures are appended (2 + 2 = 4), and the title's count follows.
        waitUntil(() -> list(album).getAdapter().getItemCount() == 4);
        waitUntil(() -> find(album.getWindow().getDecorView(), "秋季运动会(4)") != null);
    }

    @Test
    public void leavingTheAlbumWhileItUploadsDropsTheLateAnswer() throws Exception {
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        row(list(catalog()), "秋季运动会(2)").performClick();
        // Built through a controller from the intent the catalog started, instead of by next(), so
        // the test holds the screen's lifecycle and can end it later.
        ActivityController<AlbumActivity> album = Robolectric.buildActivity(AlbumActivity.class,
                shadowOf(catalog).getNextStartedActivity()).setup();
        waitUntil(() -> list(album.get()).getAdapter().getItemCount() == 2);
        // The upload's answer is held before the pick, so the upload is still pending when the
        // screen is left.
        holdAnswer("upfilelist");
        shadowOf(album.get()).clickMenuItem(R.id.album_add_images);
        Intent picker = shadowOf(album.get()).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture("a.png"));
        shadowOf(album.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select_result", picked));
        leaveWhileHeld(album);
    }

    @Test
    public void leavingTheAlbumWhileItsPicturesLoadDropsTheLateAnswer() {
        row(list(catalog()), "秋季运动会(2)").performClick();
        // Held before the screen is built, so the first load of its pictures is still pending when
        // the screen is left.
        holdAnswer("getalbumcontlist");
        ActivityController<AlbumActivity> album = Robolectric.buildActivity(AlbumActivity.class,
                shadowOf(catalog).getNextStartedActivity()).setup();
        leaveWhileHeld(album);
    }

    @Test
    public void editModeDeletesAPictureOrEditsItsText() throws Exception {
        AlbumActivity album = sportsDay();
        shadowOf(album).clickMenuItem(R.id.album_edit_images);
        // Idles the main looper so the edit-mode overlays are bound before one is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The second picture's overlay opens a dialog. Its delete button removes that picture,
        // leaving one and changing the title to (1).
        list(album).getChildAt(1).findViewById(R.id.overlay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        waitUntil(() -> list(album).getAdapter().getItemCount() == 1);
        waitUntil(() -> find(album.getWindow().getDecorView(), "秋季运动会(1)") != null);

        // The remaining picture's overlay offers edit, which opens the editor filled with the
        // picture's current description.
        list(album).getChildAt(0).findViewById(R.id.overlay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.edit).performClick();
        EditImageActivity edit = next(album, EditImageActivity.class);
        assertEquals("接力赛", ((android.widget.TextView) edit.findViewById(R.id.description)).getText().toString());
        type(edit, R.id.description, "接力赛 第一名");
        edit.findViewById(R.id.save).performClick();
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the album back straight from the server, to check that the new description was
        // stored and not only shown.
        assertTrue(call("acttype", "getalbumcontlist", "userid", "11", "albumid", "341").contains("接力赛 第一名"));
    }

    @Test
    public void pictureDetailSavesToMyAlbumAndToThePhone() throws Exception {
        // Saving to the phone needs write access to storage.
        shadowOf((Application) app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AlbumActivity album = sportsDay();
        list(album).getChildAt(0).findViewById(R.id.image).performClick();
        PictureDetailActivity detail = next(album, PictureDetailActivity.class);
        assertNotNull(find(detail.getWindow().getDecorView(), "接力赛"));
        // For a picture in a class album, saving to one's own album is offered.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.save_remote).getVisibility());
        detail.findViewById(R.id.save_remote).performClick();
        waitUntil(() -> "已保存到我的相册".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.save_phone).performClick();
        waitUntil(() -> "已保存到手机相册".equals(ShadowToast.getTextOfLatestToast()));

        // The picture saved above is now the one picture in the teacher's own album. Opened from
        // there, the save-to-my-album button is hidden.
        AlbumCatalogActivity mine = openFromMine();
        row(list(mine), "我的相册(1)").performClick();
        AlbumActivity myAlbum = next(mine, AlbumActivity.class);
        waitUntil(() -> list(myAlbum).getAdapter().getItemCount() == 1);
        list(myAlbum).getChildAt(0).findViewById(R.id.image).performClick();
        PictureDetailActivity mineDetail = next(myAlbum, PictureDetailActivity.class);
        assertEquals(View.GONE, mineDetail.findViewById(R.id.save_remote).getVisibility());
    }

    /** The user's own albums, from the mine tab. */
    private AlbumCatalogActivity openFromMine() {
        // main holds the screen signed in to by catalog(). The mine tab lists its "时光相册" entry
        // only once laid out, hence the wait before the tap.
        main.findViewById(R.id.radio_mine).performClick();
        waitUntil(() -> find(main.getWindow().getDecorView(), "时光相册") != null);
        find(main.getWindow().getDecorView(), "时光相册").performClick();
        return next(main, AlbumCatalogActivity.class);
    }

    /**
     * Writes a 40 by 30 PNG into the cache directory and returns its path, giving the upload a
     * real file to read.
     */
    private String picture(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
