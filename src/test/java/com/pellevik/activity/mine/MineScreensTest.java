/*
 * Drives the screens reached from the mine tab through Robolectric: the address list (make
 * default, delete, add through a form and area picker, edit), the points page and its paged
 * history, the settings page, feedback sent to the server, and the cache-clearing screen. Each
 * test begins with mineTab and reaches later screens by tapping views and taking each started
 * screen with next. The address test sets the addresses field that the row, rows and save helpers
 * read, so it must be assigned before any of them runs. Server effects are read from
 * server.state() under its lock, and file effects by walking the storage root.
 */
package com.pellevik.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityClearCacheBinding;
import com.pellevik.activity.databinding.ActivityIntegrationListBinding;
import com.pellevik.activity.databinding.AddAddressActivityBinding;
import com.pellevik.activity.databinding.AddressItemBinding;
import com.pellevik.activity.databinding.AddressesActivityBinding;
import com.pellevik.activity.databinding.MineHeadBinding;
import com.pellevik.activity.databinding.SystemSettingActivityBinding;
import com.pellevik.activity.utils.StorageUtils;
import com.pellevik.activity.view.activity.WebActivity;
import com.pellevik.activity.view.activity.mine.AddAddressActivity;
import com.pellevik.activity.view.activity.mine.AddressesActivity;
import com.pellevik.activity.view.activity.mine.ClearCacheActivity;
import com.pellevik.activity.view.activity.mine.FeedbackActivity;
import com.pellevik.activity.view.activity.mine.InformationActivity;
import com.pellevik.activity.view.activity.mine.IntegrationListActivity;
import com.pellevik.activity.view.activity.mine.MyIntegrationActivity;
import com.pellevik.activity.view.activity.mine.SystemSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/** Addresses, points, system settings, feedback and clearing the cache. */
public class MineScreensTest extends MineTestCase {

    /**
     * The address list the row, rows and save helpers read from; only the address test assigns it,
     * and it stays null in every other test.
     */
    private AddressesActivity addresses;

    /**
     * Looks up the binding of the RecyclerView child at this position, so positions count laid-out
     * child views rather than adapter items; getChildAt returns null for a position past the last
     * child.
     */
    private AddressItemBinding row(int position) {
        RecyclerView list = ((AddressesActivityBinding) binding(addresses)).emptyRecyclerView;
        return DataBindingUtil.getBinding(list.getChildAt(position));
    }

    /**
     * Counts laid-out children, which the address test treats as the number of addresses once the
     * list has settled.
     */
    private int rows() {
        return ((AddressesActivityBinding) binding(addresses)).emptyRecyclerView.getChildCount();
    }

    /** Saves the form of an add or edit screen and hands its result back to the list. */
    private void save(Intent started, AddAddressActivity form, String toast) {
        // Order matters: it waits for the form to finish so its result code is set, then checks
        // the toast, then hands that code and the intent that started the form to the list through
        // receiveResult, which calls the list's onActivityResult with null data.
        form.findViewById(R.id.save).performClick();
        waitUntil(form::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        shadowOf(addresses).receiveResult(started, shadowOf(form).getResultCode(), null);
    }

    /**
     * Signs in as the teacher account and goes header → information screen → addresses; the list
     * must reach two rows before any row is read, and row 0 starts as the default.
     */
    @Test
    public void addressesAreListedMadeDefaultDeletedAddedAndEdited() {
        MineHeadBinding head = mineTab("13800000001", "teach123");
        head.relHead.performClick();
        InformationActivity info = next(main.get(), InformationActivity.class);
        info.findViewById(R.id.address_tag).performClick();
        addresses = next(info, AddressesActivity.class);
        waitUntil(() -> rows() == 2);
        assertEquals("四川省成都市青羊区青禾实验小学教师办公室", row(1).address.getText().toString());
        assertTrue(row(0).defaultCheckBox.isChecked());

        // Ticking row 1 moves the default: after the toast confirms the call, row 0 must turn
        // unchecked, so only one row is default at a time.
        row(1).defaultCheckBox.performClick();
        waitUntil(() -> "设置默认地址成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> !row(0).defaultCheckBox.isChecked());
        assertTrue(row(1).defaultCheckBox.isChecked());

        // Deleting row 0 shifts the former row 1 up to position 0, which is why the same address
        // text is then read from row(0).
        row(0).delete.performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && rows() == 1);
        assertEquals("四川省成都市青羊区青禾实验小学教师办公室", row(0).address.getText().toString());

        ((AddressesActivityBinding) binding(addresses)).addAddressButton.performClick();
        // peekNextStartedActivity leaves the intent on the queue; it is kept so save can later
        // answer the same request.
        Intent add = shadowOf(addresses).peekNextStartedActivity();
        AddAddressActivity form = next(addresses, AddAddressActivity.class);
        // Saving the empty form must fail on its first check, the consignee name, and the form
        // stays open.
        form.findViewById(R.id.save).performClick();
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        AddAddressActivityBinding fields = binding(form);
        // The consignee has a space and an ampersand; the list later shows it unchanged, so the
        // text must come back from the server exactly as typed.
        fields.etConsignee.setText("张 三&李四");
        fields.etPhone.setText("13900000077");
        // Tapping the area field opens a picker dialog; confirm presses its 确定 button without
        // touching the wheels, after which the field must read 北京市北京市东城区.
        fields.etArea.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        confirm(picker.getWindow().getDecorView());
        waitUntil(() -> "北京市北京市东城区".equals(fields.etArea.getText().toString()));
        fields.etAddress.setText("长安街1号");
        // The new address becomes the second row, its shown address the area joined directly to
        // the street, e.g. 北京市北京市东城区 + 长安街1号.
        save(add, form, "添加成功");
        waitUntil(() -> rows() == 2);
        assertEquals("张 三&李四", row(1).consignee.getText().toString());
        assertEquals("北京市北京市东城区长安街1号", row(1).address.getText().toString());

        // Edit opens the same form prefilled from the row; only the street changes, and the phone
        // is checked afterwards to show the untouched fields are kept.
        row(1).edit.performClick();
        Intent edit = shadowOf(addresses).peekNextStartedActivity();
        form = next(addresses, AddAddressActivity.class);
        AddAddressActivityBinding editFields = binding(form);
        assertEquals("张 三&李四", editFields.etConsignee.getText().toString());
        editFields.etAddress.setText("长安街2号");
        save(edit, form, "修改成功");
        // Waits on the text rather than the row count, because an edit leaves the count at two.
        waitUntil(() -> "北京市北京市东城区长安街2号".equals(row(1).address.getText().toString()));
        assertEquals("13900000077", row(1).phone.getText().toString());
    }

    /**
     * Depth-first walk of the view tree that clicks each Button whose text is exactly 确定; it does
     * not stop at the first match, so every such button found is clicked.
     */
    private static void confirm(View view) {
        if (view instanceof Button && "确定".equals(((Button) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                confirm(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * The points page shows 120 for this account, and its history first loads 20 entries.
     */
    @Test
    public void pointsShowAndTheirHistoryPagesByPulling() {
        MineHeadBinding head = mineTab("13800000001", "teach123");
        MyIntegrationActivity points = openTile(head, "我的积分", MyIntegrationActivity.class);
        assertEquals("120", ((TextView) points.findViewById(R.id.integration)).getText().toString());
        points.findViewById(R.id.detail).performClick();
        IntegrationListActivity history = next(points, IntegrationListActivity.class);
        ActivityIntegrationListBinding list = binding(history);
        waitUntil(() -> list.listView.getAdapter().getCount() == 20);

        // A bottom pull loads the next page, 20 → 25; a second bottom pull must end with the count
        // unchanged, as the history has nothing more; a top pull reloads from the start, back to
        // 20.
        pull(list.refreshLayout, SwipyRefreshLayoutDirection.BOTTOM);
        waitUntil(() -> list.listView.getAdapter().getCount() == 25 && !list.refreshLayout.isRefreshing());
        pull(list.refreshLayout, SwipyRefreshLayoutDirection.BOTTOM);
        waitUntil(() -> !list.refreshLayout.isRefreshing());
        assertEquals(25, list.listView.getAdapter().getCount());
        pull(list.refreshLayout, SwipyRefreshLayoutDirection.TOP);
        waitUntil(() -> list.listView.getAdapter().getCount() == 20 && !list.refreshLayout.isRefreshing());

        points.findViewById(R.id.exchange).performClick();
        WebActivity store = next(points, WebActivity.class);
        // The exchange button opens the web screen with type=6 for user 11.
        assertTrue(store.getIntent().getStringExtra("url").endsWith("type=6&userid=11"));
    }

    /**
     * Reads the layout's private mListener by reflection and calls it directly, so a load starts
     * with no touch gesture; setRefreshing(true) comes first so the tests' isRefreshing checks can
     * see when the load ends.
     */
    private static void pull(SwipyRefreshLayout layout, SwipyRefreshLayoutDirection direction) {
        SwipyRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "mListener");
        layout.setRefreshing(true);
        listener.onRefresh(direction);
    }

    @Test
    public void settingsKeepTheSwitchAndOpenTheirScreens() {
        MineHeadBinding head = mineTab("13800000001", "teach123");
        SystemSettingActivity settings = openTile(head, "系统设置", SystemSettingActivity.class);
        SystemSettingActivityBinding page = binding(settings);
        assertFalse(page.versionName.getText().toString().isEmpty());
        // The switch starts on; after one click a freshly built settings screen must show it off,
        // so the state is persisted and not only held by the open screen.
        assertTrue(page.checkbox.isChecked());
        page.checkbox.performClick();
        SystemSettingActivityBinding again = binding(Robolectric.buildActivity(SystemSettingActivity.class).setup().get());
        assertFalse(again.checkbox.isChecked());

        settings.findViewById(R.id.about_us).performClick();
        // about_us and use_help open web pages with type=2 and type=1 for user 11.
        assertTrue(next(settings, WebActivity.class).getIntent().getStringExtra("url").endsWith("type=2&userid=11"));
        settings.findViewById(R.id.use_help).performClick();
        assertTrue(next(settings, WebActivity.class).getIntent().getStringExtra("url").endsWith("type=1&userid=11"));
        // CALL_PHONE is granted first so contact_us starts an ACTION_CALL intent at once; its
        // number is the servicePhone text trimmed of spaces.
        shadowOf((Application) app).grantPermissions(Manifest.permission.CALL_PHONE);
        settings.findViewById(R.id.contact_us).performClick();
        Intent call = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + page.servicePhone.getText().toString().trim(), call.getDataString());
        // clear_cache and suggestion_feedback only need to start their screens here.
        settings.findViewById(R.id.clear_cache).performClick();
        next(settings, ClearCacheActivity.class);
        settings.findViewById(R.id.suggestion_feedback).performClick();
        next(settings, FeedbackActivity.class);
    }

    @Test
    public void feedbackIsKeptByTheServerAndTheScreenCloses() {
        // Signs in as the parent account, whose server user id is 12.
        MineHeadBinding head = mineTab("13800000002", "parent123");
        SystemSettingActivity settings = openTile(head, "系统设置", SystemSettingActivity.class);
        settings.findViewById(R.id.suggestion_feedback).performClick();
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        // Submitting with no text shows a toast and must leave the screen open.
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.input, "希望增加作业提醒功能");
        feedback.findViewById(R.id.submit).performClick();
        // The screen finishes once the server has the feedback; the state is then read while
        // holding its lock, so exactly one entry is seen with this user and text.
        waitUntil(feedback::isFinishing);
        synchronized (server.state()) {
            assertEquals(1, server.state().feedbacks.size());
            assertEquals("12", server.state().feedbacks.get(0).userid);
            assertEquals("希望增加作业提醒功能", server.state().feedbacks.get(0).content);
        }
    }

    @Test
    public void clearCacheListsTheAppsFilesThenDeletesThem() throws IOException {
        // Storage permissions are granted before any screen opens.
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MineHeadBinding head = mineTab("13800000001", "teach123");
        File root = StorageUtils.getRootDirectory();
        // Three files of 10, 20 and 30 bytes, one inside a video folder made by mkdirs, so the
        // scan has to descend into subfolders.
        File[] files = {new File(root, "a.jpg"), new File(root, "video/b.mp4"), new File(root, "c.txt")};
        for (int i = 0; i < files.length; i++) {
            files[i].getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                out.write(new byte[10 * (i + 1)]);
            }
        }
        SystemSettingActivity settings = openTile(head, "系统设置", SystemSettingActivity.class);
        settings.findViewById(R.id.clear_cache).performClick();
        ClearCacheActivity cache = next(settings, ClearCacheActivity.class);
        ActivityClearCacheBinding page = binding(cache);

        // The first press scans; when the button turns to 删除 the list holds one item per regular
        // file under the root, which includes files the app wrote there besides these three.
        page.actionButton.performClick();
        waitUntil(() -> "删除".equals(page.actionButton.getText().toString()));
        assertEquals(filesUnder(root), page.recyclerView.getAdapter().getItemCount());
        assertEquals("扫描完毕", page.fileNameText.getText().toString());

        // The second press deletes; the button turns to 返回, no regular file is left and the list
        // empties; the third press finishes the screen.
        page.actionButton.performClick();
        waitUntil(() -> "返回".equals(page.actionButton.getText().toString()));
        assertEquals(0, filesUnder(root));
        assertEquals(0, page.recyclerView.getAdapter().getItemCount());
        assertEquals("删除完成", page.fileNameText.getText().toString());
        page.actionButton.performClick();
        assertTrue(cache.isFinishing());
    }

    @Test
    public void clearCacheWithNothingFoundEndsAsAfterADelete() throws IOException {
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MineHeadBinding head = mineTab("13800000001", "teach123");
        SystemSettingActivity settings = openTile(head, "系统设置", SystemSettingActivity.class);
        // Deletes every regular file under the root but keeps folders, so the scan finds nothing;
        // the delete press then ends at once, checked without waiting, with the same 删除完成 and 返回
        // as after a real delete.
        try (Stream<Path> walk = Files.walk(StorageUtils.getRootDirectory().toPath())) {
            walk.filter(Files::isRegularFile).forEach(path -> path.toFile().delete());
        }
        settings.findViewById(R.id.clear_cache).performClick();
        ActivityClearCacheBinding page = binding(next(settings, ClearCacheActivity.class));
        page.actionButton.performClick();
        waitUntil(() -> "删除".equals(page.actionButton.getText().toString()));
        page.actionButton.performClick();
        assertEquals("删除完成", page.fileNameText.getText().toString());
        assertEquals("返回", page.actionButton.getText().toString());
    }

    @Test
    public void clearCacheEndsWhenAListedFileIsGoneBeforeItsTurn() throws IOException {
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MineHeadBinding head = mineTab("13800000001", "teach123");
        File root = StorageUtils.getRootDirectory();
        // This file is listed by the scan and then removed by the test before delete runs; delete
        // must still end at 返回 with an empty list and nothing left on disk.
        File gone = new File(root, "gone.txt");
        try (FileOutputStream out = new FileOutputStream(gone)) {
            out.write(new byte[10]);
        }
        SystemSettingActivity settings = openTile(head, "系统设置", SystemSettingActivity.class);
        settings.findViewById(R.id.clear_cache).performClick();
        ActivityClearCacheBinding page = binding(next(settings, ClearCacheActivity.class));
        page.actionButton.performClick();
        waitUntil(() -> "删除".equals(page.actionButton.getText().toString()));
        assertTrue(gone.delete());

        page.actionButton.performClick();
        waitUntil(() -> "返回".equals(page.actionButton.getText().toString()));
        assertEquals(0, page.recyclerView.getAdapter().getItemCount());
        assertEquals(0, filesUnder(root));
    }

    /** The app's files (its image cache included) with the test's own files among them. */
    private static long filesUnder(File root) throws IOException {
        // Files.walk yields the root and every folder as well, so only regular files are counted;
        // the stream is closed by try-with-resources because the walk holds open directory
        // handles.
        try (Stream<Path> walk = Files.walk(root.toPath())) {
            return walk.filter(Files::isRegularFile).count();
        }
    }
}
