/*
 * Stores, lists and deletes invitation messages by delegating each call to the DataManager
 * singleton. Deletion works either on one message by id or on all messages from one sender.
 */
package com.pellevik.activity.helper;

import android.content.Context;

import com.pellevik.activity.model.entity.InviteMessage;

import java.util.List;

/**
 * The helper for invitation message handling
 */
public class InviteMessageHelper {
    public InviteMessageHelper(Context context) {}

    /**
     * Returns whatever Integer DataManager.saveMessage yields, unchanged.
     */
    public Integer addMessage(InviteMessage msg) {
        return DataManager.getInstance().saveMessage(msg);
    }

    public List<InviteMessage> getMessages() {
        return DataManager.getInstance().getMessagesList();
    }

    public void deleteMessage(int id){
        DataManager.getInstance().deleteMessage(id);
    }

    public void deleteMessagesFrom(String from) {
        DataManager.getInstance().deleteMessagesFrom(from);
    }
}
