/*
 * Tests for the main screen around the tabs: unread badges for the class feed and for chat, the
 * update prompt and its download service, confirming before exit, and the return to login after
 * the chat connection reports a lost login. Server data is changed under the lock on
 * server.state(). Chat events come from calls on EMClient, and the main looper is idled so that
 * their callbacks run before anything is checked.
 */
package com.pellevik.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.pellevik.activity.R;
import com.pellevik.activity.model.service.UpdateService;
import com.pellevik.activity.view.activity.MainActivity;
import com.pellevik.activity.view.activity.user.LoginActivity;
import com.pellevik.activity.view.fragment.MessageFragment;
import com.pellevik.activity.view.primary.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MainScreenTest extends MainTestCase {

    @Test
    public void badgesCountTheClassesUnreadOnTheServerAndTheUnreadChat() {
        // The main screen is built from the login's intent with a controller, so that the test can
        // pause and resume it.
        Intent toMain = shadowOf(signIn("13800000001", "teach123", false)).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        TextView classCount = controller.get().findViewById(R.id.class_count);
        waitUntil(() -> classCount.getVisibility() == View.VISIBLE);
        int unread = Integer.parseInt(classCount.getText().toString());
        // One more notice in class "1" and a pause and resume make the badge reload, so it must
        // rise by exactly one.
        addNotice("999", "1", null);
        controller.pause().resume();
        waitUntil(() -> classCount.getText().toString().equals(String.valueOf(unread + 1)));

        controller.get().findViewById(R.id.radio_message).performClick();
        idle();
        for (Fragment tab : controller.get().getSupportFragmentManager().getFragments()) {
            // Among the fragments in the container, only the message fragment may be visible.
            assertTrue(tab.getId() != R.id.container || tab instanceof MessageFragment == !tab.isHidden());
        }
        TextView msgCount = controller.get().findViewById(R.id.msg_count);
        // A hidden badge stands for zero unread chats.
        int chats = msgCount.getVisibility() == View.VISIBLE ? Integer.parseInt(msgCount.getText().toString()) : 0;
        // The message is addressed to the signed-in user and marked as coming from "ywt12", so it
        // counts as one more unread chat.
        EMMessage message = EMMessage.createTxtSendMessage("明天见", EMClient.getInstance().getCurrentUser());
        message.setFrom("ywt12");
        EMClient.getInstance().chatManager().sendMessage(message);
        idle();
        assertEquals(View.VISIBLE, msgCount.getVisibility());
        assertEquals(String.valueOf(chats + 1), msgCount.getText().toString());
    }

    @Test
    public void aNewerVersionAsksToDownloadAndConfirmingStartsTheUpdateService() {
        feed(main("13800000001", "teach123"));
        // The test waits half a second to give a version dialog time to appear; none may appear
        // while the server's version is not newer.
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertNull(latestAlert());

        synchronized (server.state()) {
            // Raising the server's vercode to "2" makes the next sign-in find a newer version.
            server.state().version.vercode = "2";
        }
        MainActivity later = main("13800000001", "teach123");
        waitUntil(() -> latestAlert() != null);
        // Declining closes the prompt and starts no service.
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(latestAlert().isShowing());
        assertNull(shadowOf(later).getNextStartedService());

        // Old dialogs are cleared, so latestAlert sees only the prompt from this sign-in.
        ShadowDialog.reset();
        MainActivity main = main("13800000001", "teach123");
        waitUntil(() -> latestAlert() != null);
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent download = shadowOf(main).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        // The download url is built from the server base, for example base +
        // "files/release/app.apk".
        assertEquals(server.baseUrl() + "files/release/app.apk", download.getStringExtra("url"));

        // The system restarts a killed sticky service with no intent.
        UpdateService restarted = Robolectric.buildService(UpdateService.class).create().get();
        // A null intent with START_FLAG_RETRY must make the service stop itself.
        restarted.onStartCommand(null, Service.START_FLAG_RETRY, 2);
        assertTrue(shadowOf(restarted).isStoppedBySelf());
    }

    @Test
    public void backAsksBeforeLeavingTheApp() {
        MainActivity main = main("13800000001", "teach123");
        // The first back press only asks; declining keeps the screen open.
        main.onBackPressed();
        AlertDialog exit = latestAlert();
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        (latestAlert()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void signingInElsewhereOrRemovalLeadsBackToLogin() {
        // Both disconnect errors take the same path: an alert, then login, with the stored user id
        // cleared to "".
        for (int error : new int[]{EMError.USER_LOGIN_ANOTHER_DEVICE, EMError.USER_REMOVED}) {
            MainActivity main = main("13800000001", "teach123");
            EMClient.getInstance().disconnect(error);
            idle();
            AlertDialog offline = latestAlert();
            assertTrue(offline.isShowing());
            offline.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertTrue(main.isFinishing());
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals("", App.getInstance().appHelper.getUserId());
        }
    }
}
