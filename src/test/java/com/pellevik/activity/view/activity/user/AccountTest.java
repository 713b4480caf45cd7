/*
 * Drives the sign-in, registration, password-reset and sign-out screens under Robolectric. Each
 * test checks what a screen leaves behind: the latest toast, field errors, the next started
 * activity, and the values held in App's appHelper. Verification codes are not read from a
 * message; they are read back from server.state().captchas by phone number. The tests rely on
 * fixed accounts whose ids, class and passwords the server already knows, and the reset test
 * changes one of those passwords.
 */
package com.pellevik.activity.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.StandInTestCase;
import com.pellevik.activity.view.activity.MainActivity;
import com.pellevik.activity.view.primary.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends StandInTestCase {

    @Test
    public void signInWithTheRightPasswordOpensMainWithTheUsersData() {
        // The third argument is the remember flag. The remembered-account test passes true, which
        // keeps the account for the next login screen.
        LoginActivity login = signIn("13800000001", "teach123", false);
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The user and class ids stored after sign-in come from the server's reply for this
        // account.
        assertEquals("11", App.getInstance().appHelper.getUserId());
        assertEquals("1", App.getInstance().appHelper.getClassId());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyFieldsAreRefused() {
        LoginActivity login = signIn("13800000001", "wrong", false);
        assertFalse(login.isFinishing());
        // The toast text is the message the server sent back, not one made up by the client.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        // The toast record is reset so that no later check can see the earlier "密码错误".
        ShadowToast.reset();
        type(login, R.id.etName, "");
        login.findViewById(R.id.btn_login).performClick();
        // An empty name is stopped on the client with a field error, and no sign-in starts.
        assertEquals("请输入用户名", ((EditText) login.findViewById(R.id.etName)).getError().toString());
        type(login, R.id.etName, "13800000001");
        type(login, R.id.password, "");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入密码", ((EditText) login.findViewById(R.id.password)).getError().toString());
        // Neither empty-field attempt led to a sign-in.
        assertFalse(login.isFinishing());
    }

    @Test
    public void rememberedAccountIsOfferedNextTimeUntilTheRecordsAreCleared() {
        assertTrue(signIn("13800000002", "parent123", true).isFinishing());
        // After this clear, the next login screen still offers the account, so the remembered list
        // survives appHelper.clear().
        App.getInstance().appHelper.clear();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Spinner spinner = login.findViewById(R.id.spinner);
        // The spinner's adapter is set asynchronously, so the test polls until it exists.
        waitUntil(() -> spinner.getAdapter() != null);
        // There are two entries: the remembered account at index 0, and at index 1 an entry whose
        // selection asks to clear the records.
        assertEquals(2, spinner.getAdapter().getCount());
        assertEquals("13800000002", spinner.getAdapter().getItem(0).toString());
        // Idling lets the selection of entry 0 fill in the name and the remembered password.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13800000002", ((TextView) login.findViewById(R.id.etName)).getText().toString());
        assertEquals("parent123", ((TextView) login.findViewById(R.id.password)).getText().toString());

        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog empties the adapter but leaves it in place (count 0).
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, spinner.getAdapter().getCount());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        long end = System.currentTimeMillis() + 500;
        // This waits a fixed 500 ms of real time so that any asynchronous load can run. A login
        // screen with no records then has no adapter at all, rather than an empty one.
        waitUntil(() -> System.currentTimeMillis() > end);
        assertNull(((Spinner) again.findViewById(R.id.spinner)).getAdapter());
    }

    @Test
    public void registerFromTheLoginScreenThenSignInWithTheNewAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_register).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.et_phone, "13900000009");
        register.findViewById(R.id.btn_get_code).performClick();
        waitUntil(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is taken from what the server recorded for this phone, after the success toast
        // confirms that it was sent.
        type(register, R.id.code, server.state().captchas.get("13900000009"));
        type(register, R.id.et_new_password, "new-pass1");
        type(register, R.id.et_ensure_password, "new-pass1");
        ((CheckBox) register.findViewById(R.id.checkbox_agree)).setChecked(true);
        register.findViewById(R.id.btn_register).performClick();
        waitUntil(register::isFinishing);
        // A successful registration goes straight to the main screen instead of back to login.
        assertEquals(MainActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());

        assertTrue(signIn("13900000009", "new-pass1", false).isFinishing());
    }

    @Test
    public void aTenDigitNumberCannotAskForARegisterCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_register).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        // This number is one digit shorter than the phone numbers used everywhere else.
        type(register, R.id.et_phone, "1380000000");
        register.findViewById(R.id.btn_get_code).performClick();
        // Idling runs any posted work, so a request started by the click would already have shown
        // its dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("手机号码格式不正确",
                String.valueOf(((EditText) register.findViewById(R.id.et_phone)).getError()));
        assertNull("no code request (it shows the wait dialog)", ShadowDialog.getLatestDialog());
    }

    @Test
    public void forgottenPasswordIsReplacedAndOnlyTheNewOneSignsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forget).performClick();
        ChangePasswordActivity change = next(login, ChangePasswordActivity.class);
        type(change, R.id.et_phone, "13800000003");
        change.findViewById(R.id.btn_get_code).performClick();
        // The code request is asynchronous, so the test waits until the server has recorded a code
        // for this phone.
        waitUntil(() -> server.state().captchas.get("13800000003") != null);
        String code = server.state().captchas.get("13800000003");
        type(change, R.id.code, code);
        // The click is repeated on every poll until step two becomes visible, so btn_next may be
        // pressed several times. Polling stops the first time ll_step_two is VISIBLE.
        waitUntil(() -> {
            change.findViewById(R.id.btn_next).performClick();
            return change.findViewById(R.id.ll_step_two).getVisibility() == android.view.View.VISIBLE;
        });
        type(change, R.id.et_new_password, "head456");
        type(change, R.id.et_ensure_password, "head456");
        change.findViewById(R.id.btn_change_password).performClick();
        waitUntil(change::isFinishing);
        // A completed reset returns to the login screen, not to the main screen.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(change).getNextStartedActivity().getComponent().getClassName());

        // The old password is refused after the reset, and only the new one finishes sign-in.
        assertFalse(signIn("13800000003", "head123", false).isFinishing());
        assertTrue(signIn("13800000003", "head456", false).isFinishing());
    }

    @Test
    public void logOutFromTheMineTabReturnsToLoginWithoutAutoSignIn() {
        assertTrue(signIn("13800000001", "teach123", false).isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radio_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View mine = null;
        // The view is taken from whichever MineFragment the manager holds. If there is none, mine
        // stays null and the click below throws.
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.pellevik.activity.view.fragment.MineFragment) {
                mine = fragment.getView();
            }
        }
        mine.findViewById(R.id.logout).performClick();
        waitUntil(main::isFinishing);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Logging out leaves the stored name and password as empty strings, not null.
        assertEquals("", App.getInstance().appHelper.getUsername());
        assertEquals("", App.getInstance().appHelper.getPassword());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        long end = System.currentTimeMillis() + 500;
        // The test waits 500 ms of real time; a login screen that is still open shows that cleared
        // credentials trigger no automatic sign-in.
        waitUntil(() -> System.currentTimeMillis() > end);
        assertFalse(login.isFinishing());
    }
}
