/*
 * Exercises the messages tab's conversation list across sign-ins. Messages sent from the address
 * book appear for the receiver newest first, with unread counts. Deleting a conversation together
 * with its records leaves only messages sent afterwards. A message from the scoring sender marks
 * the fixed system row, which opens a feed with no input.
 */
package com.pellevik.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.MainActivity;
import com.pellevik.activity.view.activity.message.ChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MessagesTest extends MessageTestCase {

    /**
     * The row must already be bound, as row() does; otherwise the text would be the layout's
     * default rather than the adapter's value.
     */
    private static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void messagesSentFromTheContactsAreTheReceiversConversationsNewestFirstWithUnreadCounts() {
        MainActivity head = main("13800000003", "head123");
        ListView contacts = contacts(head);
        clickItem(contacts, "张建国");
        // Tapping one's own entry only shows a toast, and no activity is started.
        assertEquals("不能和自己聊天", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((android.app.Activity) contacts.getContext()).getNextStartedActivity());
        send(chat(contacts, "李明家长"), "下周一升旗仪式");
        // The second account sends two messages, so the receiver ends up with two conversations,
        // one from each sender.
        View teacherChat = chat(contacts(main("13800000001", "teach123")), "李明家长");
        send(teacherChat, "周五下午开家长会");
        send(teacherChat, "请准时参加");

        MainActivity parent = main("13800000002", "parent123");
        ListView rows = conversations(parent);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
        // Row 0 is the teacher's conversation because it holds the latest message; its unread
        // count of 2 is those two messages, and the other row shows 1.
        assertEquals("王老师", shown(row(rows, 0), R.id.name));
        assertEquals("请准时参加", shown(row(rows, 0), R.id.message));
        assertEquals("2", shown(row(rows, 0), R.id.unread_msg_number));
        assertEquals("下周一升旗仪式", shown(row(rows, 1), R.id.message));
        assertEquals("1", shown(row(rows, 1), R.id.unread_msg_number));

        rows.performItemClick(row(rows, 0), 0, 0);
        ChatActivity chat = next(parent, ChatActivity.class);
        // Opening the row passes the sender's id and display name as extras, and the chat lists
        // both messages.
        assertEquals("ywt11", chat.getIntent().getStringExtra("userId"));
        assertEquals("王老师", chat.getIntent().getStringExtra("userName"));
        ListView messages = find(chat.findViewById(R.id.container), ListView.class, v -> true);
        assertEquals(2, messages.getAdapter().getCount());
    }

    @Test
    public void deletingAConversationWithItsRecordsLeavesOnlyLaterMessages() {
        View chat = chat(contacts(main("13800000001", "teach123")), "李明家长");
        send(chat, "第一条");
        send(chat, "第二条");
        ListView rows = conversations(main("13800000002", "parent123"));
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        // The long-click listener is called directly; chooseItem(1) taps the second entry of the
        // item dialog, which is then confirmed with the positive button.
        rows.getOnItemLongClickListener().onItemLongClick(rows, row(rows, 0), 0, 0);
        chooseItem(1);
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> rows.getAdapter().getCount() == 0);

        // After the deletion, a new message starts the conversation over, with only that message
        // and an unread count of 1.
        send(chat(contacts(main("13800000001", "teach123")), "李明家长"), "第三条");
        ListView again = conversations(main("13800000002", "parent123"));
        waitUntil(() -> again.getAdapter() != null && again.getAdapter().getCount() == 1);
        assertEquals("第三条", shown(row(again, 0), R.id.message));
        assertEquals("1", shown(row(again, 0), R.id.unread_msg_number));
    }

    @Test
    public void aFeedMessageMarksItsFixedRowWhichOpensTheFeedWithoutAnInput() {
        MainActivity main = main("13800000002", "parent123");
        // A text message is built for the parent's account with its sender set to the scoring
        // name, then sent through the client, so it arrives as if from that sender.
        EMMessage score = EMMessage.createTxtSendMessage("语文 +2", "ywt12");
        score.setFrom("评分消息");
        EMClient.getInstance().chatManager().sendMessage(score);
        ListView rows = conversations(main);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        assertEquals("评分消息", shown(row(rows, 0), R.id.name));
        // That sender marks the system row's badge, while the notice badge stays hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.system_unread).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.notice_unread).getVisibility());

        main.findViewById(R.id.rl_system_message).performClick();
        ChatActivity feed = next(main, ChatActivity.class);
        assertEquals("评分消息", feed.getIntent().getStringExtra("userId"));
        View screen = feed.findViewById(R.id.container);
        assertEquals(1, find(screen, ListView.class, v -> true).getAdapter().getCount());
        // The feed shows its single message, and the input menu is gone.
        assertEquals(View.GONE, find(screen, EaseChatInputMenu.class, v -> true).getVisibility());
    }
}
