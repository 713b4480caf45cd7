// Stand-in for the Hyphenate chat SDK's EMGroup (the library is not served here).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A chat group (or chat room) held in memory: name and members. */
public class EMGroup {
    private volatile String groupName;
    private final Set<String> members = new LinkedHashSet<>();

    EMGroup(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    void setGroupName(String groupName) {
        this.groupName = groupName;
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

    synchronized void setMembers(String[] users) {
        members.clear();
        members.addAll(java.util.Arrays.asList(users));
    }
}
