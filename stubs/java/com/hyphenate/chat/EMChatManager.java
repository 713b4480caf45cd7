// Stand-in for the Hyphenate chat SDK's chat manager (the library is not served here).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The in-memory message store of the run. Each user has a map of conversations keyed by peer /
 * group id. Sending stores the message in the sender's conversation and a received, unread copy in
 * the conversation of each receiver (the peer, or every other member of the group or room).
 */
public class EMChatManager {
    private final EMClient client;
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    /** Conversations deleted with their messages kept; they come back on reload or new traffic. */
    private final Map<String, Map<String, EMConversation>> hidden = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    private Map<String, EMConversation> conversationsOf(Map<String, Map<String, EMConversation>> store, String user) {
        synchronized (store) {
            Map<String, EMConversation> map = store.get(user);
            if (map == null) {
                map = new HashMap<>();
                store.put(user, map);
            }
            return map;
        }
    }

    private EMConversation conversationOf(String user, String id, EMConversation.EMConversationType type, boolean create) {
        Map<String, EMConversation> map = conversationsOf(conversations, user);
        synchronized (map) {
            EMConversation conversation = map.get(id);
            if (conversation == null) {
                Map<String, EMConversation> hiddenMap = conversationsOf(hidden, user);
                synchronized (hiddenMap) {
                    conversation = hiddenMap.remove(id);
                }
                if (conversation == null && create) {
                    conversation = new EMConversation(id, type);
                }
                if (conversation != null) {
                    map.put(id, conversation);
                }
            }
            return conversation;
        }
    }

    /** Brings back the signed-in user's conversations that were deleted with their messages kept. */
    public void loadAllConversations() {
        String user = client.getCurrentUser();
        if (user == null) {
            return;
        }
        Map<String, EMConversation> map = conversationsOf(conversations, user);
        Map<String, EMConversation> hiddenMap = conversationsOf(hidden, user);
        synchronized (map) {
            synchronized (hiddenMap) {
                map.putAll(hiddenMap);
                hiddenMap.clear();
            }
        }
    }

    /** The signed-in user's live conversation map (lock it while iterating); empty when signed out. */
    public Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        return user == null ? new HashMap<String, EMConversation>() : conversationsOf(conversations, user);
    }

    public EMConversation getConversation(String id) {
        String user = client.getCurrentUser();
        return user == null ? null : conversationOf(user, id, EMConversation.EMConversationType.Chat, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String user = client.getCurrentUser();
        if (user == null) {
            return createIfNotExists ? new EMConversation(id, type) : null;
        }
        return conversationOf(user, id, type, createIfNotExists);
    }

    /**
     * Removes the conversation from the signed-in user's list. With deleteMessages false its
     * messages are kept and it comes back with the next message or loadAllConversations.
     */
    public boolean deleteConversation(String id, boolean deleteMessages) {
        String user = client.getCurrentUser();
        if (user == null) {
            return false;
        }
        Map<String, EMConversation> map = conversationsOf(conversations, user);
        EMConversation conversation;
        synchronized (map) {
            conversation = map.remove(id);
        }
        if (conversation == null) {
            return false;
        }
        if (deleteMessages) {
            conversation.clearAllMessages();
        } else {
            Map<String, EMConversation> hiddenMap = conversationsOf(hidden, user);
            synchronized (hiddenMap) {
                hiddenMap.put(id, conversation);
            }
        }
        return true;
    }

    /**
     * Delivers the message. The sender is the message's from (the signed-in user unless set);
     * without a sender or receiver, or from outside the group, the message fails and is stored
     * nowhere.
     */
    public void sendMessage(EMMessage message) {
        String from = message.getFrom() != null ? message.getFrom() : client.getCurrentUser();
        String to = message.getTo();
        if (from == null || to == null) {
            message.setStatus(EMMessage.Status.FAIL);
            return;
        }
        message.setFrom(from);
        message.setMsgTime(System.currentTimeMillis());
        message.setDirection(EMMessage.Direct.SEND);
        message.setStatus(EMMessage.Status.SUCCESS);
        EMConversation.EMConversationType type = EMConversation.typeOf(message.getChatType());

        List<String> receivers;
        if (type == EMConversation.EMConversationType.Chat) {
            receivers = Collections.singletonList(to);
        } else {
            EMGroup group = type == EMConversation.EMConversationType.GroupChat
                    ? client.groupManager().ensureGroup(to, from)
                    : client.chatroomManager().ensureRoom(to, from);
            receivers = group.getMembers();
            if (!receivers.contains(from)) {
                message.setStatus(EMMessage.Status.FAIL);
                return;
            }
        }
        conversationOf(from, to, type, true).appendMessage(message);

        String currentUser = client.getCurrentUser();
        List<EMMessage> receivedByCurrent = new ArrayList<>();
        for (String receiver : receivers) {
            if (receiver.equals(from)) {
                continue;
            }
            EMMessage copy = message.receivedCopy();
            String conversationId = type == EMConversation.EMConversationType.Chat ? from : to;
            conversationOf(receiver, conversationId, type, true).appendMessage(copy);
            if (receiver.equals(currentUser)) {
                receivedByCurrent.add(copy);
            }
        }
        if (!receivedByCurrent.isEmpty()) {
            for (EMMessageListener listener : listeners) {
                listener.onMessageReceived(receivedByCurrent);
            }
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
