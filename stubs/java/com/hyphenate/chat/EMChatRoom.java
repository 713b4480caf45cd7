// Stand-in for the Hyphenate chat SDK's EMChatRoom (the library is not served here).
package com.hyphenate.chat;

/** A chat room held in memory; its members are those who have sent to it. */
public class EMChatRoom extends EMGroup {
    EMChatRoom(String name) {
        super(name);
    }

    public String getName() {
        return getGroupName();
    }
}
