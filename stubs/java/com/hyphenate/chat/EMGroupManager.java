// Stand-in for the Hyphenate chat SDK's group manager (the library is not served here).
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/**
 * Groups held in memory for the whole run. A group is made by createGroup (e.g. by the stand-in
 * server when its users form a group) or, failing that, by the first message sent to its id, which
 * makes the sender a member. Members receive every message sent to the group.
 */
public class EMGroupManager {
    private final EMClient client;
    private final Map<String, EMGroup> groups = new HashMap<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** Groups live in memory, so there is nothing to load. */
    public void loadAllGroups() {
    }

    /** The group with this id if the signed-in user is a member of it, else null. */
    public EMGroup getGroup(String groupId) {
        String user = client.getCurrentUser();
        synchronized (groups) {
            EMGroup group = groups.get(groupId);
            return group != null && user != null && group.isMember(user) ? group : null;
        }
    }

    /**
     * Creates the group under the given id, or renames it, with exactly these members (e.g. by
     * the stand-in server, as its groups change).
     */
    public EMGroup createGroup(String groupId, String groupName, String[] members) {
        EMGroup group;
        synchronized (groups) {
            group = groups.get(groupId);
            if (group == null) {
                group = new EMGroup(groupName);
                groups.put(groupId, group);
            } else {
                group.setGroupName(groupName);
            }
        }
        group.setMembers(members);
        return group;
    }

    /** The group with this id, made on first use with its id as name and the user as member. */
    EMGroup ensureGroup(String groupId, String firstUser) {
        synchronized (groups) {
            EMGroup group = groups.get(groupId);
            if (group == null) {
                group = new EMGroup(groupId);
                group.addMember(firstUser);
                groups.put(groupId, group);
            }
            return group;
        }
    }
}
