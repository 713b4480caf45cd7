/*
 * Process-wide singleton holding chat contacts, blacklist, muted ids, robots and invite messages
 * in memory. Every method is synchronized on the instance. Getters return new collections, so a
 * caller's edits to the result do not reach the stored data. The contained objects themselves are
 * shared, not copied.
 */
package com.pellevik.activity.helper;

import com.hyphenate.easeui.domain.EaseUser;
import com.pellevik.activity.model.entity.InviteMessage;
import com.pellevik.activity.model.entity.RobotUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 类：DataManager
 * 功能：聊天联系人、黑名单、免打扰、机器人与邀请消息的存储（进程内单例），供 ContactHelper、InviteMessageHelper 使用
 */
public class DataManager {

    private static DataManager instance;

    private final Map<String, EaseUser> contacts = new HashMap<>();

    private final List<String> blacklist = new ArrayList<>();

    private final List<String> mutedIds = new ArrayList<>();

    private final Map<String, RobotUser> robots = new HashMap<>();

    /**
     * 邀请消息，键为 saveMessage 返回的 id
     */
    private final Map<Integer, InviteMessage> messages = new LinkedHashMap<>();

    private int nextMessageId = 1;

    private DataManager() {
    }

    public static synchronized DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public synchronized Map<String, EaseUser> getContactList() {
        // The snapshot does not change when contacts are saved or deleted later.
        return new HashMap<>(contacts);
    }

    public synchronized void saveContact(EaseUser user) {
        // Keyed by username, so saving a second user with the same name replaces the first.
        contacts.put(user.getUsername(), user);
    }

    public synchronized void deleteContact(String username) {
        contacts.remove(username);
    }

    public synchronized void saveContactList(List<EaseUser> contactList) {
        // Clears first, so the list fully replaces the old contacts. An empty list leaves none,
        // and for duplicate usernames the later entry wins.
        contacts.clear();
        for (EaseUser user : contactList) {
            contacts.put(user.getUsername(), user);
        }
    }

    public synchronized List<String> getBlacklist() {
        return new ArrayList<>(blacklist);
    }

    public synchronized List<String> getMutedIds() {
        return new ArrayList<>(mutedIds);
    }

    public synchronized Map<String, RobotUser> getRobotList() {
        return new HashMap<>(robots);
    }

    public synchronized Integer saveMessage(InviteMessage message) {
        // Ids start at 1 and go up by one. A deleted id is not handed out again, so after saving 1
        // and 2 and deleting 1, the next save returns 3.
        int id = nextMessageId++;
        messages.put(id, message);
        return id;
    }

    public synchronized List<InviteMessage> getMessagesList() {
        // The LinkedHashMap keeps insertion order, so messages come back oldest saved first.
        return new ArrayList<>(messages.values());
    }

    public synchronized void deleteMessage(int id) {
        // Removing an id that is not stored changes nothing.
        messages.remove(id);
    }

    /**
     * InviteMessage 不带发送人，没有可按发送人删除的消息
     */
    public synchronized void deleteMessagesFrom(String from) {
    }
}
