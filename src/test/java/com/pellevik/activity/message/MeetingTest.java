/*
 * Follows a parent meeting through its creator and a teacher. The creator sees the open meeting's
 * title in red, chats in it, and closes it from the menu, which hides the input and shows a toast.
 * The teacher then opens the same meeting chat, with familyId 501, and finds no input either. Back
 * on the creator's list, the title is grey again; deleting a meeting someone else created is
 * refused, and deleting her own shrinks the list from two to one.
 */
package com.pellevik.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ListView;

import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ItemMeetingListBinding;
import com.pellevik.activity.view.activity.message.ChatActivity;
import com.pellevik.activity.view.activity.message.FamilyMeetingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MeetingTest extends MessageTestCase {

    /**
     * The adapter is used without a null check, so this helper relies on the list already having
     * its adapter once setup returns.
     */
    private static ListView meetings(FamilyMeetingActivity screen, int count) {
        ListView list = screen.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter().getCount() == count);
        return list;
    }

    /**
     * The colour is read from the row's binding, so the row must come from a binding-backed
     * adapter view such as the ones row() makes.
     */
    private static int titleColor(View row) {
        return ((ItemMeetingListBinding) DataBindingUtil.getBinding(row)).title.getCurrentTextColor();
    }

    private static View input(ChatActivity chat) {
        // The chat screen's views carry no ids, so the input menu is found by its type; it is the
        // first one in depth-first order.
        return find(chat.findViewById(R.id.container), EaseChatInputMenu.class, v -> true);
    }

    @Test
    public void theCreatorChatsInTheMeetingClosesItAndThenDeletesOnlyHerOwn() {
        main("13800000002", "parent123");
        FamilyMeetingActivity screen = Robolectric.buildActivity(FamilyMeetingActivity.class).setup().get();
        ListView first = meetings(screen, 2);
        View open = row(first, 0);
        assertTrue(text(open, "期中家长会") != null);
        // The open meeting is the first row, and its title is drawn in red, 0xffff0000.
        assertEquals(0xffff0000, titleColor(open));
        clickItem(first, "期中家长会");
        ChatActivity chat = next(screen, ChatActivity.class);
        send(chat.findViewById(R.id.container), "会后请留下签字");
        menu(chat, "关闭家长会");
        // Closing the meeting hides the input menu and shows a toast saying chat is now forbidden.
        waitUntil(() -> input(chat).getVisibility() == View.GONE);
        assertEquals("当前家长会已关闭，禁止聊天", ShadowToast.getTextOfLatestToast());

        ListView rows = conversations(main("13800000001", "teach123"));
        waitUntil(() -> rows.getAdapter() != null && position(rows, "会后请留下签字") == 0);
        rows.performItemClick(row(rows, 0), 0, 0);
        ChatActivity closed = next((Activity) rows.getContext(), ChatActivity.class);
        // The teacher's conversation opens the chat with the meeting's familyId 501, and the input
        // is hidden there as well.
        assertEquals("501", closed.getIntent().getStringExtra("familyId"));
        waitUntil(() -> input(closed).getVisibility() == View.GONE);

        main("13800000002", "parent123");
        FamilyMeetingActivity again = Robolectric.buildActivity(FamilyMeetingActivity.class).setup().get();
        ListView list = meetings(again, 2);
        // The earlier row is passed in as the view to reuse, so the colour read is the one the
        // adapter sets when rebinding a recycled row: dark grey once the meeting is closed.
        assertEquals(0xff212121, titleColor(list.getAdapter().getView(0, open, list)));
        clickItem(list, "开学家长会");
        // Confirming deletion of the other meeting only shows the refusal toast; confirming
        // deletion of her own meeting is what drops the list to one row.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("您不能删除别人创建的家长会", ShadowToast.getTextOfLatestToast());
        clickItem(list, "期中家长会");
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        meetings(again, 1);
        assertEquals(-1, position(list, "期中家长会"));
    }
}
