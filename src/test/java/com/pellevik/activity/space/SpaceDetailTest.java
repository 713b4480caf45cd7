/*
 * Exercises the post detail screen of the class space under Robolectric. The teacher account opens
 * the space list and taps the kites post. The detail lists that post as a head row, followed by
 * its replies. Tests cover the praise toggle, a reply with picked images, paging of replies, and
 * opening a post image in the full-size viewer. The list field keeps the screen the detail was
 * started from, and call() seeds extra replies through the server before the screen opens.
 */
package com.pellevik.activity.space;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.BigImageActivity;
import com.pellevik.activity.view.activity.grade.SpaceActivity;
import com.pellevik.activity.view.activity.grade.SpaceDetailActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class SpaceDetailTest extends SpaceScreens {

    private static final String KITES = "今天孩子们在操场上放风筝，玩得很开心。";

    private SpaceActivity list;

    /** The post about kites, opened from the class space list. */
    private SpaceDetailActivity kites() {
        // Kept in the field because next() needs the list as the screen that started the detail.
        list = open("13800000001", "teach123", "空间", SpaceActivity.class);
        row(list.findViewById(R.id.recyclerView), KITES).performClick();
        return next(list, SpaceDetailActivity.class);
    }

    private static RecyclerView replies(Activity detail) {
        return detail.findViewById(R.id.recyclerView);
    }

    @Test
    public void detailShowsThePostAndItsRepliesAndPraiseToggles() {
        SpaceDetailActivity detail = kites();
        // The head row shows the praise count of 1 and the reply count of 1, beside the existing
        // reply.
        row(replies(detail), "风筝真漂亮！");
        row(replies(detail), "1人赞");
        row(replies(detail), "评论1");
        // Tapping praise adds this user's praise (1 to 2). Tapping again takes it back, so the
        // head below reads 1 again.
        detail.findViewById(R.id.ib_praise).performClick();
        row(replies(detail), "2人赞");
        detail.findViewById(R.id.ib_praise).performClick();
        // The head's image list holds the post's two images. Each row() call scrolls and can
        // rebind the head, yet it must still carry one item decoration, not one more per bind.
        RecyclerView images = row(replies(detail), "1人赞").findViewById(R.id.image_list);
        assertEquals(2, images.getAdapter().getItemCount());
        assertEquals("one spacing however often the head is bound", 1, images.getItemDecorationCount());
    }

    @Test
    public void replyWithPickedImagesIsPostedThenShown() throws Exception {
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SpaceDetailActivity detail = kites();
        row(replies(detail), "风筝真漂亮！");
        detail.findViewById(R.id.iv_add_image).performClick();
        Intent picker = shadowOf(detail).getNextStartedActivity();
        // The add-image button starts the multi-image picker. Its result is fed back with two file
        // paths.
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture("a.png"));
        picked.add(picture("b.png"));
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select_result", picked));

        type(detail, R.id.et_input, "我们班也去放风筝");
        // Sending posts the text with both images. The new reply row then binds its own image list
        // of two, and the head's reply count becomes 2.
        detail.findViewById(R.id.btn_send).performClick();
        RecyclerView images = row(replies(detail), "我们班也去放风筝").findViewById(R.id.recyclerView);
        waitUntil(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 2);
        row(replies(detail), "评论2");
    }

    @Test
    public void repliesPageTenAtATime() throws Exception {
        for (int i = 1; i <= 12; i++) {
            // Twelve replies plus the one the post already has make 13. The first page shows the
            // head plus 10 replies, ending at "回复9" (the existing reply and 回复1 to 回复9), so 11
            // items.
            call("acttype", "replyspace", "userid", "12", "spaceid", "301", "content", "回复" + i);
        }
        SpaceDetailActivity detail = kites();
        row(replies(detail), "回复9");
        assertEquals(11, replies(detail).getAdapter().getItemCount());
        // The pull loads the last 3 replies, 11 + 3 = 14, bringing in "回复12".
        pull(detail, SwipyRefreshLayoutDirection.BOTTOM);
        row(replies(detail), "回复12");
        assertEquals(14, replies(detail).getAdapter().getItemCount());
    }

    @Test
    public void tappingAPostImageOpensTheViewerAtThatImage() {
        list = open("13800000001", "teach123", "空间", SpaceActivity.class);
        // The gallery in the post's list row must bind both images before one is tapped.
        RecyclerView gallery = row(list.findViewById(R.id.recyclerView), KITES).findViewById(R.id.gallery);
        waitUntil(() -> gallery.getChildCount() == 2);
        // Tapping the second image opens the viewer on page index 1 of its two pages.
        gallery.getChildAt(1).performClick();
        BigImageActivity viewer = next(list, BigImageActivity.class);
        android.support.v4.view.ViewPager pager = viewer.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * Writes a 40 by 30 PNG into the cache directory and returns its path for the picker result.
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
