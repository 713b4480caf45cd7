package com.pellevik.activity.message;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.pellevik.activity.R;
import com.pellevik.activity.StandInTestCase;
import com.pellevik.activity.view.activity.MainActivity;
import com.pellevik.activity.view.activity.grade.OfficeGroupActivity;
import com.pellevik.activity.view.activity.message.ChatActivity;
import com.pellevik.activity.view.activity.message.ContactListActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.function.Predicate;

/** Signs in and finds the views of the chat screens, which carry no ids. */
abstract class MessageTestCase extends StandInTestCase {

    /** The chat service lives as long as the run: each test starts with no conversations. */
    @Before
    public void emptyConversations() {
        for (String user : new String[]{"ywt11", "ywt12", "ywt13"}) {
            EMClient.getInstance().login(user, "-", null);
            EMClient.getInstance().chatManager().loadAllConversations();
            for (String id : new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().keySet())) {
                EMClient.getInstance().chatManager().deleteConversation(id, true);
            }
        }
    }

    protected MainActivity main(String username, String password) {
        return next(signIn(username, password, false), MainActivity.class);
    }

    /** The messages tab's conversation list. */
    protected static ListView conversations(MainActivity main) {
        main.findViewById(R.id.radio_message).performClick();
        idle();
        return main.findViewById(R.id.list);
    }

    /** The address book, opened from the messages tab, once loaded. */
    protected static ListView contacts(MainActivity main) {
        conversations(main);
        main.findViewById(R.id.group).performClick();
        ContactListActivity contacts = next(main, ContactListActivity.class);
        ListView list = contacts.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /** The chat with the contact, opened from the address book: its screen. */
    protected static View chat(ListView contacts, String name) {
        clickItem(contacts, name);
        return next((ContactListActivity) contacts.getContext(), ChatActivity.class).findViewById(R.id.container);
    }

    /** Signs in and opens the office group's chat from the group list. */
    protected ChatActivity groupChat(String username, String password, String group) {
        main(username, password);
        OfficeGroupActivity groups = Robolectric.buildActivity(OfficeGroupActivity.class).setup().get();
        RecyclerView list = groups.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);
        holder(list, group).performClick();
        return next(groups, ChatActivity.class);
    }

    /** The position of the recycler's row that shows the text, or -1. */
    protected static int position(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            if (text(bound(list.findViewHolderForAdapterPosition(i).itemView), text) != null) {
                return i;
            }
        }
        return -1;
    }

    /** The item view of the recycler's row showing the text. */
    protected static View holder(RecyclerView list, String text) {
        int i = position(list, text);
        assertTrue("no row " + text, i >= 0);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Opens the chat's title-bar menu and taps the item. */
    protected static void menu(Activity chat, String item) {
        ViewGroup titleBar = find(chat.findViewById(R.id.container), EaseTitleBar.class, v -> true);
        titleBar.getChildAt(titleBar.getChildCount() - 1).performClick();
        idle();
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(chat.getWindowManager())).getViews()) {
            TextView title = text(root, item);
            if (title != null) {
                ListView menu = find(root, ListView.class, v -> true);
                int position = menu.getPositionForView(title);
                menu.performItemClick(title, position, menu.getItemIdAtPosition(position));
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root (depth first) that passes the test, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test((T) root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static TextView text(View root, String text) {
        return find(root, TextView.class, v -> text.contentEquals(v.getText()));
    }

    /** Types into the chat's input and taps send. */
    protected static void send(View chat, String message) {
        find(chat, EditText.class, v -> true).setText(message);
        text(chat, "发送").performClick();
        idle();
    }

    /** A row of the list, made afresh with its bindings done. */
    protected static View row(ListView list, int position) {
        return bound(list.getAdapter().getView(position, null, list));
    }

    protected static View bound(View row) {
        ViewDataBinding binding = DataBindingUtil.getBinding(row);
        if (binding != null) {
            binding.executePendingBindings();
        }
        return row;
    }

    /** The position of the list's row that shows the text, or -1. */
    protected static int position(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text(row(list, i), text) != null) {
                return i;
            }
        }
        return -1;
    }

    protected static void clickItem(ListView list, String text) {
        int i = position(list, text);
        assertTrue("no row " + text, i >= 0);
        list.performItemClick(row(list, i), i, i);
        idle();
    }

    protected static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps an item of the latest item dialog. */
    protected static void chooseItem(int which) {
        shadowOf(latestAlert().getListView()).performItemClick(which);
        idle();
    }
}
