// Stand-in for the Hyphenate chat SDK's EMGroup (the library is not served here).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A chat group (or chat room) held in memory: id, name, owner and members. */
public class EMGroup {
    private final String groupId;
    private volatile String groupName;
    private final String owner;
    private final Set<String> members = new LinkedHashSet<>();

    EMGroup(String groupId, String groupName, String owner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getOwner() {
        return owner;
    }

    public synchronized List<String> getMembers() {
        return new ArrayList<>(members);
    }

    synchronized boolean isMember(String user) {
        return members.contains(user);
    }

    synchronized void addMember(String user) {
        members.add(user);
    }

    synchronized void removeMember(String user) {
        members.remove(user);
    }
}
