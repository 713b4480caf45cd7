/*
 * Checks the office-group screen opened from the "办公群" shortcut. The signed-in user's groups fill
 * its list, and tapping one starts ChatActivity with that group's extras. With no group, the list
 * stays empty and the empty state shows.
 */
package com.pellevik.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.MainActivity;
import com.pellevik.activity.view.activity.grade.OfficeGroupActivity;
import com.pellevik.activity.view.activity.message.ChatActivity;

import org.junit.Test;

public class OfficeGroupTest extends NoticeScreens {

    private OfficeGroupActivity groups(String username, String password) {
        MainActivity main = main(username, password);
        tapShortcut(main, "办公群");
        return next(main, OfficeGroupActivity.class);
    }

    @Test
    public void officeGroupsListTheUsersGroupsAndATapOpensTheGroupsChat() {
        OfficeGroupActivity screen = groups("13800000003", "head123");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View group = row(list, "青禾实验小学教师群");
        assertEquals(1, list.getAdapter().getItemCount());
        // The empty state is found by its "暂无群组" text. Its parent is the view whose visibility is
        // checked: GONE while one group is listed.
        View empty = (View) find(screen.getWindow().getDecorView(), "暂无群组").getParent();
        assertEquals(View.GONE, empty.getVisibility());

        group.performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent marks a group chat with chatType 2, passes the group's id under "userId"
        // and passes its name under "groupName".
        assertEquals(2, chat.getIntExtra("chatType", 0));
        assertEquals("office-1", chat.getStringExtra("userId"));
        assertEquals("青禾实验小学教师群", chat.getStringExtra("groupName"));
    }

    @Test
    public void aTeacherInNoGroupSeesTheEmptyState() {
        synchronized (server.state()) {
            // User 12's usertype changes under the state lock before any screen opens. The sign-in
            // and the group screen that follow therefore see the changed type.
            server.state().user("12").usertype = "2";
        }
        OfficeGroupActivity screen = groups("13800000002", "parent123");
        View empty = (View) find(screen.getWindow().getDecorView(), "暂无群组").getParent();
        // The visibility is waited for and not asserted at once, because the empty state appears
        // only after the list has loaded with 0 rows.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
