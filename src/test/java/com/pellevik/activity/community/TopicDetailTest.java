/*
 * Opens topic details from the community tab's hot list and exercises the detail screen. It covers
 * the header with author, comment and praise counts, the numbered replies, sending a text reply,
 * toggling a praise, and sending a reply with images from the picker. The detail list keeps the
 * topic header at child 0 and the replies after it, so a reply's floor number is also its child
 * index. open, head and reply all rely on that layout and on the tall screen laying out every row.
 */
package com.pellevik.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityTopicDetailBinding;
import com.pellevik.activity.databinding.CommentItemBinding;
import com.pellevik.activity.databinding.TopDetailHeadBinding;
import com.pellevik.activity.view.activity.community.TopicDetailActivity;
import com.pellevik.activity.view.fragment.CommunityFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class TopicDetailTest extends CommunityTestCase {

    /**
     * Both fields are set by open and read by head and reply, so each test must call open first.
     */
    private TopicDetailActivity detail;
    private ActivityTopicDetailBinding screen;

    /** From the community tab, taps the hot topic and waits for the topic and its replies. */
    private TopDetailHeadBinding open(String title, int replies) {
        CommunityFragment tab = communityTab("13800000002", "parent123", 6);
        row(tab.getView().findViewById(R.id.recyclerView), title).getRoot().performClick();
        detail = next(main, TopicDetailActivity.class);
        screen = DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        // replies + 1 counts the header row. The title check waits for the header's data, since
        // the header row can be laid out before it is bound.
        waitUntil(() -> screen.recyclerView.getChildCount() == replies + 1
                && head().titleText.getText().length() > 0);
        return head();
    }

    private TopDetailHeadBinding head() {
        return DataBindingUtil.getBinding(screen.recyclerView.getChildAt(0));
    }

    private CommentItemBinding reply(int floor) {
        return DataBindingUtil.getBinding(screen.recyclerView.getChildAt(floor));
    }

    @Test
    public void showsTheTopicAndItsRepliesThenTakesAReplyAndAPraise() {
        TopDetailHeadBinding head = open("秋天的银杏", 2);
        assertEquals("李明家长", head.usernameText.getText().toString());
        // The comment count is searched among all texts under the header, so it only has to appear
        // in one of them.
        assertTrue(texts(head.getRoot()).contains("评论2"));
        assertEquals("2人赞", head.assistText.getText().toString());
        assertEquals("拍得真好！", reply(1).content.getText().toString());
        assertEquals("王晓雯", reply(1).username.getText().toString());
        assertEquals("2", reply(2).floor.getText().toString());

        screen.sendButton.performClick();
        // An empty input is refused with a toast, and no reply is added.
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        // The ampersand and the percent sign are special in form bodies; the assert below checks
        // that the reply comes back unchanged.
        type(detail, R.id.et_input, "我也去看了 & 拍了照 100%");
        screen.sendButton.performClick();
        // Four children: the header plus three replies.
        waitUntil(() -> screen.recyclerView.getChildCount() == 4);
        assertEquals("我也去看了 & 拍了照 100%", reply(3).content.getText().toString());
        assertEquals("李明家长", reply(3).username.getText().toString());
        assertTrue(texts(head().getRoot()).contains("评论3"));
        // A sent reply also clears the input box.
        assertEquals("", screen.inputEdit.getText().toString());

        // Praise toggles: the first tap raises 2 to 3 and the second takes it back to 2.
        head().praiseButton.performClick();
        waitUntil(() -> head().assistText.getText().toString().equals("3人赞"));
        head().praiseButton.performClick();
        waitUntil(() -> head().assistText.getText().toString().equals("2人赞"));
    }

    @Test
    public void aReplyWithPickedImagesShowsThemOnceUploaded() throws Exception {
        // The permission is granted first because the attach tap below is expected to start the
        // picker at once.
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        open("新学期寄语", 1);
        screen.attachButton.performClick();
        Intent pick = shadowOf(detail).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is asked to allow up to nine images.
        assertEquals(9, pick.getIntExtra("max_select_count", 0));
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(picture("a.jpg"), picture("b.jpg")));
        // The two paths are fed back as the picker's select_result without running the picker.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // With a selection present, the overflow panel shows and lists both images.
        assertEquals(View.VISIBLE, screen.overFlow.getVisibility());
        assertEquals(2, screen.selectImageList.getAdapter().getItemCount());

        type(detail, R.id.et_input, "开学照片");
        screen.sendButton.performClick();
        // Three children: the header, the one existing reply and the new one. The adapter check
        // waits for the new reply's own image list, which can be bound later than the row.
        waitUntil(() -> screen.recyclerView.getChildCount() == 3
                && reply(2).recyclerView.getAdapter() != null);
        assertEquals("开学照片", reply(2).content.getText().toString());
        RecyclerView images = reply(2).recyclerView;
        assertEquals(2, images.getAdapter().getItemCount());
        // After sending, the pending selection is emptied.
        assertEquals(0, screen.selectImageList.getAdapter().getItemCount());
    }

    /**
     * Depth-first collection of the text of every TextView under view, in child order. Subclasses
     * such as buttons and edit boxes count too, and views that are neither a TextView nor a
     * ViewGroup add nothing.
     */
    private static java.util.List<String> texts(View view) {
        java.util.List<String> texts = new ArrayList<>();
        if (view instanceof android.widget.TextView) {
            texts.add(((android.widget.TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Writes a real 40×30 JPEG at quality 90 into the cache directory and returns its path, so the
     * upload reads a decodable image. Reusing a name overwrites the earlier file.
     */
    private String picture(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}
