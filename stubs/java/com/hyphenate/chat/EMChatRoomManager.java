// Stand-in for the Hyphenate chat SDK's chat room manager (the library is not served here).
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/** Chat rooms held in memory; a room is made by the first message sent to its id. */
public class EMChatRoomManager {
    private final EMClient client;
    private final Map<String, EMChatRoom> rooms = new HashMap<>();

    EMChatRoomManager(EMClient client) {
        this.client = client;
    }

    public EMChatRoom getChatRoom(String roomId) {
        synchronized (rooms) {
            return rooms.get(roomId);
        }
    }

    EMChatRoom ensureRoom(String roomId, String joiningUser) {
        EMChatRoom room;
        synchronized (rooms) {
            room = rooms.get(roomId);
            if (room == null) {
                room = new EMChatRoom(roomId);
                rooms.put(roomId, room);
            }
        }
        room.addMember(joiningUser);
        return room;
    }
}
