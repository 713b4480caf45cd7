/*
 * Checks the mine tab and the screens its header leads to: the name and ID line, the nine grid
 * tiles and what each opens, saving the user's information, picking and cropping a head photo that
 * is uploaded and then shown, and the person page for oneself and another user. Results are
 * checked in three places: the views, the server's state, and freshly built activities that must
 * reload what was saved. Which image a view shows is read out of its Glide request through
 * shownUrl.
 */
package com.pellevik.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.MineHeadBinding;
import com.pellevik.activity.databinding.PersonHomeActivityBinding;
import com.pellevik.activity.view.activity.WebActivity;
import com.pellevik.activity.view.activity.grade.AlbumCatalogActivity;
import com.pellevik.activity.view.activity.mine.InformationActivity;
import com.pellevik.activity.view.activity.mine.MyIntegrationActivity;
import com.pellevik.activity.view.activity.mine.MyScoreActivity;
import com.pellevik.activity.view.activity.mine.PersonHomeActivity;
import com.pellevik.activity.view.activity.mine.SystemSettingActivity;
import com.pellevik.activity.view.activity.user.ChangePasswordActivity;
import com.pellevik.activity.view.primary.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** The mine tab, the user's information and photo, and the person page. */
public class MineTabTest extends MineTestCase {

    /** The URL Glide was last asked to show in this view (the full request beside the thumbnail). */
    private static String shownUrl(View view) {
        // Reads the request object kept in the view's tag, then its private full field and that
        // field's model; String.valueOf gives the text null for a null model instead of throwing.
        Object model = ReflectionHelpers.getField(ReflectionHelpers.getField(view.getTag(), "full"), "model");
        return String.valueOf(model);
    }

    @Test
    public void mineTabShowsTheUserAndEachTileOpensItsScreen() {
        MineHeadBinding head = mineTab("13800000001", "teach123");
        // The name line is the second child of the header's first child; it joins username and
        // user id, e.g. 13800000001 ID:11.
        TextView nameAndId = (TextView) ((ViewGroup) head.relHead.getChildAt(0)).getChildAt(1);
        assertEquals("13800000001 ID:11", nameAndId.getText().toString());
        // Nine tiles: six open native screens, three open web pages.
        assertEquals(9, head.grid.getChildCount());

        // LinkedHashMap keeps insertion order, so tiles open in a fixed order; every screen opened
        // must carry the extra from=mine.
        Map<String, Class<? extends Activity>> tiles = new LinkedHashMap<>();
        tiles.put("我的积分", MyIntegrationActivity.class);
        tiles.put("我的评分", MyScoreActivity.class);
        tiles.put("时光相册", AlbumCatalogActivity.class);
        tiles.put("个人资料", PersonHomeActivity.class);
        tiles.put("系统设置", SystemSettingActivity.class);
        tiles.put("修改密码", ChangePasswordActivity.class);
        for (Map.Entry<String, Class<? extends Activity>> tile : tiles.entrySet()) {
            Activity opened = openTile(head, tile.getKey(), tile.getValue());
            assertEquals("mine", opened.getIntent().getStringExtra("from"));
        }
        String[] pages = {"我的订单", "积分商城", "我的兑换"};
        // The web tiles take consecutive type values: index 0 gives type=5, 1 gives 6, 2 gives 7,
        // each with userid=11 and the server's base URL.
        for (int i = 0; i < pages.length; i++) {
            WebActivity web = openTile(head, pages[i], WebActivity.class);
            assertEquals(pages[i], web.getIntent().getStringExtra("title"));
            assertTrue(web.getIntent().getStringExtra("url").startsWith(server.baseUrl()));
            assertTrue(web.getIntent().getStringExtra("url").endsWith("type=" + (5 + i) + "&userid=11"));
        }

        // Tapping the header itself, not a tile, opens the information screen.
        head.relHead.performClick();
        next(main.get(), InformationActivity.class);
    }

    @Test
    public void savedInformationIsKeptByTheServerAndShownNextTime() {
        MineHeadBinding head = mineTab("13800000001", "teach123");
        head.relHead.performClick();
        InformationActivity info = next(main.get(), InformationActivity.class);
        assertEquals("王晓雯", ((TextView) info.findViewById(R.id.name)).getText().toString());
        type(info, R.id.name, "王晓雯老师");
        type(info, R.id.nick, "小王");
        type(info, R.id.mobile, "13900000011");
        info.findViewById(R.id.save).performClick();
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server record is updated, and a new InformationActivity built apart from the tab
        // shows all three values, so they are reloaded rather than kept by the old screen.
        assertEquals("小王", server.state().user("11").nickname);
        assertEquals("13900000011", server.state().user("11").mobile);

        InformationActivity again = Robolectric.buildActivity(InformationActivity.class).setup().get();
        assertEquals("王晓雯老师", ((TextView) again.findViewById(R.id.name)).getText().toString());
        assertEquals("小王", ((TextView) again.findViewById(R.id.nick)).getText().toString());
        assertEquals("13900000011", ((TextView) again.findViewById(R.id.mobile)).getText().toString());
    }

    @Test
    public void pickedAndCroppedPhotoIsUploadedAndShownInTheMineTab() throws Exception {
        // Camera and storage permissions come first so that tapping the photo starts the image
        // selector.
        shadowOf((Application) app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MineHeadBinding head = mineTab("13800000001", "teach123");
        head.relHead.performClick();
        InformationActivity info = next(main.get(), InformationActivity.class);
        // Idling the main looper runs pending work from opening the screen before the photo tap.
        shadowOf(Looper.getMainLooper()).idle();

        info.findViewById(R.id.head).performClick();
        // The selector's answer is built by hand: a PNG in the cache folder, passed as the one
        // path in select_result; the screen then asks for a crop.
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(png());
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picked.getPath()))));
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        byte[] cropped = png();
        // The cropped bytes are written to the Uri in the crop intent's output extra, where a crop
        // app would write; the server copy is later compared byte for byte with them.
        try (OutputStream out = app.getContentResolver().openOutputStream((Uri) crop.getParcelableExtra("output"))) {
            out.write(cropped);
        }
        // Before the upload the header shows the photo URL the app helper holds.
        String before = App.getInstance().appHelper.getHeadPhoto();
        assertEquals(before, shownUrl(head.headImage));
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        // The helper's photo URL changing marks the end of the upload.
        waitUntil(() -> !before.equals(App.getInstance().appHelper.getHeadPhoto()));

        String url = App.getInstance().appHelper.getHeadPhoto();
        assertEquals(server.state().user("11").headphoto, url);
        // The stored URL is base URL + files/ + a key; cutting that prefix leaves the key
        // storedFile looks up, e.g. base + "files/x.png" gives "x.png".
        assertTrue(Arrays.equals(cropped, server.storedFile(url.substring((server.baseUrl() + "files/").length())).data));
        assertEquals(url, shownUrl(info.findViewById(R.id.head)));
        info.finish();
        // After a pause and resume of the main screen plus an idle, the mine header is expected to
        // show the new URL too.
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, shownUrl(head.headImage));
    }

    private static byte[] png() throws Exception {
        // A 48×48 RGB image with nothing drawn, encoded to PNG bytes with ImageIO.
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * One's own page shows the profile fields, points starting with 120 (more text may follow) and
     * the topics section.
     */
    @Test
    public void personPageShowsOneselfWithTopicsOrAnotherUserWithout() {
        MineHeadBinding head = mineTab("13800000001", "teach123");
        PersonHomeActivity own = openTile(head, "个人资料", PersonHomeActivity.class);
        PersonHomeActivityBinding ownPage = binding(own);
        waitUntil(() -> "王晓雯".equals(ownPage.nameText.getText().toString()));
        assertEquals("11", ownPage.userIdText.getText().toString());
        assertEquals("王老师", ownPage.nicknameText.getText().toString());
        assertEquals("青禾实验小学", ownPage.schoolText.getText().toString());
        assertTrue(ownPage.pointText.getText().toString().startsWith("120"));
        assertEquals(View.VISIBLE, ownPage.topicLayout.getVisibility());

        // Another user is opened by passing userid 13 in the intent; that page hides topics, and
        // its back button finishes it.
        PersonHomeActivity other = Robolectric.buildActivity(PersonHomeActivity.class,
                new Intent(app, PersonHomeActivity.class).putExtra("userid", "13")).setup().get();
        PersonHomeActivityBinding otherPage = binding(other);
        waitUntil(() -> "张建国".equals(otherPage.nameText.getText().toString()));
        assertTrue(otherPage.pointText.getText().toString().startsWith("210"));
        assertEquals(View.GONE, otherPage.topicLayout.getVisibility());
        otherPage.backButton.performClick();
        assertTrue(other.isFinishing());
    }
}
