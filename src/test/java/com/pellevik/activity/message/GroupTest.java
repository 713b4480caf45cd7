/*
 * Follows one office group across three accounts. It checks the member count, invites a contact
 * through the picker whose result is handed back to the chat, and has the invited account see the
 * group's message as its only conversation. It then has another member leave, which finishes that
 * chat with RESULT_OK and leaves that account's group list empty.
 */
package com.pellevik.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.grade.OfficeGroupActivity;
import com.pellevik.activity.view.activity.message.ChatActivity;
import com.pellevik.activity.view.activity.message.GroupMembersActivity;
import com.pellevik.activity.view.activity.message.MembersActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GroupTest extends MessageTestCase {

    @Test
    public void membersAreListedInvitedContactsReceiveTheGroupsMessagesAndLeavingEndsTheChat() {
        ChatActivity chat = groupChat("13800000001", "teach123", "青禾实验小学教师群");
        menu(chat, "群成员");
        RecyclerView members = next(chat, MembersActivity.class).findViewById(R.id.recyclerView);
        waitUntil(() -> members.getAdapter() != null);
        // Before the invite, the group lists two members.
        assertEquals(2, members.getAdapter().getItemCount());

        menu(chat, "邀请成员");
        Intent invite = shadowOf(chat).getNextStartedActivity();
        // The picker is built from the exact intent the chat started, so it receives whatever
        // extras the chat passed to it; it then lists five contacts.
        GroupMembersActivity picker = Robolectric.buildActivity(GroupMembersActivity.class, invite).setup().get();
        RecyclerView contacts = picker.findViewById(R.id.recyclerView);
        waitUntil(() -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() == 5);
        holder(contacts, "李明家长").performClick();
        picker.findViewById(R.id.ensure).performClick();
        assertTrue(picker.isFinishing());
        // The picker's result is not routed automatically, so the intent it finished with is
        // passed to the chat by hand, as if the picker had returned.
        shadowOf(chat).receiveResult(invite, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitUntil(() -> "加入群成功".equals(ShadowToast.getTextOfLatestToast()));
        send(chat.findViewById(R.id.container), "欢迎李明家长");

        ListView rows = conversations(main("13800000002", "parent123"));
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        // The invited account has a single conversation, and its row shows both the group's name
        // and the welcome message.
        assertTrue(position(rows, "欢迎李明家长") == 0 && position(rows, "青禾实验小学教师群") == 0);

        ChatActivity head = groupChat("13800000003", "head123", "青禾实验小学教师群");
        menu(head, "退出群组");
        waitUntil(head::isFinishing);
        // Leaving the group finishes the chat with RESULT_OK, and that account's group list is
        // then empty.
        assertEquals(Activity.RESULT_OK, shadowOf(head).getResultCode());
        OfficeGroupActivity groups = Robolectric.buildActivity(OfficeGroupActivity.class).setup().get();
        RecyclerView list = groups.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
