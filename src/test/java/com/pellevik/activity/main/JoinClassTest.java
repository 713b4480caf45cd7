/*
 * Tests for the join-class page, which a user with no class sees in place of the feed.
 * withoutClass edits seeded user "12" on the server before sign-in, clearing the classes and
 * setting joinclass. With "0" the user may apply; with "2" the test expects an application still
 * under review. apply resets toasts, opens the dialog, fills in mobile, name and invite code, and
 * taps ensure, returning the dialog for checks.
 */
package com.pellevik.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class JoinClassTest extends MainTestCase {

    private void withoutClass(String joinclass) {
        // This must run before main signs in, so that the login response already carries the
        // changed account.
        changeUser("12", u -> {
            u.classid = "";
            u.classids.clear();
            u.joinclass = joinclass;
        });
    }

    private static Dialog apply(MainActivity main, String mobile, String name, String invite) {
        ShadowToast.reset();
        classTab(main).findViewById(R.id.btn_apply_join).performClick();
        // The dialog opened by the apply button is the latest dialog shown, and its fields are
        // looked up on it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) dialog.findViewById(R.id.et_identity)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_invite)).setText(invite);
        dialog.findViewById(R.id.btn_ensure).performClick();
        return dialog;
    }

    @Test
    public void aUserWithoutAClassJoinsWithTheInviteCodeAndThenSeesTheFeed() {
        withoutClass("0");
        MainActivity main = main("13800000002", "parent123");
        assertEquals(View.VISIBLE, classTab(main).findViewById(R.id.btn_apply_join).getVisibility());

        // Invite code "310002" puts the parent into class (2), and the toast confirms it.
        apply(main, "13800000002", "李明家长", "310002");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("已加入三年级(2)班", ShadowToast.getTextOfLatestToast());

        // A fresh sign-in now shows the feed of class "2", whose rows are its notices plus the
        // header.
        MainActivity again = main("13800000002", "parent123");
        assertEquals(noticesOfClass("2") + 1, feed(again).getAdapter().getItemCount());
    }

    @Test
    public void wrongInputOrCodeIsRefusedAndAPendingApplyOnlyShowsItsNotice() {
        withoutClass("0");
        MainActivity main = main("13800000002", "parent123");
        // "12345" fails the mobile check on the device, so the dialog stays open with an error on
        // the mobile field.
        Dialog dialog = apply(main, "12345", "李明家长", "310002");
        assertTrue(dialog.isShowing());
        assertEquals("请输入手机号码", ((EditText) dialog.findViewById(R.id.et_mobile)).getError().toString());
        // With a valid mobile but a wrong code, the dialog closes and the server's refusal arrives
        // as a toast.
        dialog = apply(main, "13800000002", "李明家长", "999999");
        assertFalse(dialog.isShowing());
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("邀请码不正确", ShadowToast.getTextOfLatestToast());

        withoutClass("2");
        main = main("13800000002", "parent123");
        classTab(main).findViewById(R.id.btn_apply_join).performClick();
        assertEquals("您的申请正在审核中，请不要重复提交", ShadowToast.getTextOfLatestToast());
        // Every dialog shown is either the earlier one or has no mobile field, which proves that a
        // pending application opens no new apply dialog.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(shown == dialog || shown.findViewById(R.id.et_mobile) == null);
        }
    }
}
