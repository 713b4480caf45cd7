// Stand-in for EaseUI's EaseChatFragment (the library is not served here): a plain support
// Fragment showing one conversation of the in-memory chat store, with a title bar, the message
// list and an input menu. Arguments: "chatType" (1 single, 2 group, 3 chat room; default 1) and
// "userId" (the peer's user name, or the group / room id).
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageListener;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This fragment builds its views in code and has no voice, emoji or location input. EaseUI's chat
 * fragment inflates a layout and offers all three.
 */
public class EaseChatFragment extends Fragment {
    /** Request code of the base "picture" item's gallery pick. */
    private static final int REQUEST_CODE_LOCAL = 3;
    /** Item id of the base "picture" item in the extend menu. */
    private static final int ITEM_PICTURE = 2;

    protected int chatType;
    protected String toChatUsername;
    protected EaseTitleBar titleBar;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected EMConversation conversation;
    protected EaseChatInputMenu.EaseChatExtendMenuItemClickListener extendMenuItemClickListener = new ExtendMenuItemClickListener();

    private EaseChatFragmentHelper chatFragmentHelper;
    /** Users mentioned with "@" in the text being typed: shown name -> user name. */
    private final Map<String, String> atUsers = new LinkedHashMap<>();
    /**
     * Only received messages reach this fragment through the listener, so onCmdMessageReceived is
     * never called from here. In EaseUI the fragment is itself the message listener and also gets
     * command messages.
     */
    private final EMMessageListener messageListener = this::onMessagesReceived;

    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    public void setChatFragmentListener(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle fragmentArgs = getArguments() != null ? getArguments() : new Bundle();
        chatType = fragmentArgs.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        toChatUsername = fragmentArgs.getString(EaseConstant.EXTRA_USER_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.rgb(0xEB, 0xEB, 0xEB));
        titleBar = new EaseTitleBar(inflater.getContext());
        int titleHeight = (int) (48 * getResources().getDisplayMetrics().density + 0.5f);
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, titleHeight));
        messageList = new EaseChatMessageList(inflater.getContext());
        root.addView(messageList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        inputMenu = new EaseChatInputMenu(inflater.getContext());
        root.addView(inputMenu, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpView();
    }

    /** Opens the conversation and wires the views; subclasses call super first. */
    protected void setUpView() {
        titleBar.setTitle(defaultTitle());
        titleBar.setLeftLayoutClickListener(v -> onBackPressed());
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            titleBar.setRightLayoutClickListener(v -> {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onEnterToChatDetails();
                }
            });
        }
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, conversationType(), true);
        conversation.markAllMessagesAsRead();
        registerExtendMenuItem();
        inputMenu.setChatInputMenuListener(this::sendTextMessage);
        messageList.setUp(conversation, chatType,
                chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null,
                new ListItemClickListener());
        messageList.refreshSelectLast();
    }

    private String defaultTitle() {
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            return group != null ? group.getGroupName() : toChatUsername;
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(toChatUsername);
            return room != null ? room.getName() : toChatUsername;
        }
        EaseUser user = EaseUserUtils.getUserInfo(toChatUsername);
        return user != null ? user.getNickname() : toChatUsername;
    }

    private EMConversation.EMConversationType conversationType() {
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            return EMConversation.EMConversationType.GroupChat;
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    /** Registers the base items of the extend menu; subclasses add theirs after calling super. */
    protected void registerExtendMenuItem() {
        // Only the picture item is registered here. EaseUI's base fragment also registers
        // take-picture and location items.
        inputMenu.registerExtendMenuItem("图片", android.R.drawable.ic_menu_gallery, ITEM_PICTURE, extendMenuItemClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            messageList.refresh();
        }
    }

    @Override
    public void onPause() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }

    private void onMessagesReceived(List<EMMessage> messages) {
        boolean mine = false;
        for (EMMessage message : messages) {
            String conversationId = message.getChatType() == EMMessage.ChatType.Chat ? message.getFrom() : message.getTo();
            mine |= conversationId.equals(toChatUsername);
        }
        Activity activity = getActivity();
        if (mine && activity != null) {
            activity.runOnUiThread(() -> {
                if (conversation != null && messageList != null) {
                    conversation.markAllMessagesAsRead();
                    messageList.refreshSelectLast();
                }
            });
        }
    }

    /** Called for command messages; the base does nothing with them. */
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    public void onBackPressed() {
        if (inputMenu != null && inputMenu.isExtendMenuShown()) {
            inputMenu.hideExtendMenu();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** Puts "@name " into the input (group chats only); the user is then mentioned when sent. */
    public void inputAtUsername(String username) {
        inputAtUsername(username, true);
    }

    public void inputAtUsername(String username, boolean autoAddAtSymbol) {
        if (chatType != EaseConstant.CHATTYPE_GROUP || TextUtils.isEmpty(username)
                || username.equals(EMClient.getInstance().getCurrentUser())) {
            return;
        }
        EaseUser user = EaseUserUtils.getUserInfo(username);
        String shownName = user != null ? user.getNickname() : username;
        atUsers.put(shownName, username);
        inputMenu.insertText((autoAddAtSymbol ? "@" : "") + shownName + " ");
    }

    private void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            List<String> mentioned = new ArrayList<>();
            for (Map.Entry<String, String> entry : atUsers.entrySet()) {
                if (content.contains("@" + entry.getKey())) {
                    mentioned.add(entry.getValue());
                }
            }
            if (!mentioned.isEmpty()) {
                message.setAttribute(EaseConstant.MESSAGE_ATTR_AT_MSG, TextUtils.join(",", mentioned));
            }
        }
        atUsers.clear();
        sendMessage(message);
    }

    private void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, toChatUsername));
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
    }

    /** Sends the file behind a file: or content: uri as a file message. */
    protected void sendFileByUri(Uri uri) {
        String path = pathOf(uri);
        if (path == null || !new File(path).exists()) {
            Toast.makeText(getActivity(), "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        sendMessage(EMMessage.createFileSendMessage(path, toChatUsername));
    }

    private String pathOf(Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor == null) {
                return null;
            }
            try {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            } finally {
                cursor.close();
            }
        }
        return uri.getPath();
    }

    protected void sendMessage(EMMessage message) {
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        if (message.status() == EMMessage.Status.FAIL) {
            Toast.makeText(getActivity(), "发送失败", Toast.LENGTH_SHORT).show();
        }
        messageList.refreshSelectLast();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOCAL && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            String path = pathOf(data.getData());
            if (path != null && new File(path).exists()) {
                sendImageMessage(path);
            }
        }
    }

    private final class ExtendMenuItemClickListener implements EaseChatInputMenu.EaseChatExtendMenuItemClickListener {
        @Override
        public void onClick(int itemId, View view) {
            if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view)) {
                return;
            }
            if (itemId == ITEM_PICTURE) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_LOCAL);
            }
        }
    }

    private final class ListItemClickListener implements EaseChatMessageList.MessageListItemClickListener {
        @Override
        public boolean onBubbleClick(EMMessage message) {
            if (chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message)) {
                return true;
            }
            if (message.getType() == EMMessage.Type.IMAGE) {
                String path = ((EMFileMessageBody) message.getBody()).getLocalUrl();
                startActivity(new Intent(getActivity(), EaseShowBigImageActivity.class)
                        .putExtra("remotepath", path).putExtra("localUrl", path));
                return true;
            } else if (message.getType() == EMMessage.Type.VIDEO) {
                String path = ((EMFileMessageBody) message.getBody()).getLocalUrl();
                startActivity(new Intent(getActivity(), EaseShowVideoActivity.class).putExtra("remotepath", path));
                return true;
            }
            return false;
        }

        @Override
        public void onBubbleLongClick(EMMessage message) {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onMessageBubbleLongClick(message);
            }
        }

        @Override
        public void onUserAvatarClick(String username) {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onAvatarClick(username);
            }
        }

        @Override
        public void onUserAvatarLongClick(String username) {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onAvatarLongClick(username);
            }
        }
    }
}
