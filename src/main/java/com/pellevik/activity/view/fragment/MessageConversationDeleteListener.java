/*
 * Ties a confirmation dialog button to one chat conversation and to a flag chosen when the dialog
 * is built. On a press, MessageFragment.onConfirmDelete gets the conversation, the flag, the
 * dialog and the button index, and does the deleting itself. Because the conversation and flag are
 * final fields, each dialog needs its own listener from create.
 */
package com.pellevik.activity.view.fragment;

import android.content.DialogInterface;

import com.hyphenate.chat.EMConversation;

/**
 * Implements the click callback.
 */
final class MessageConversationDeleteListener implements DialogInterface.OnClickListener {
    private final MessageFragment fragment;
    private final EMConversation conversation;
    private final boolean deleteMessage;

    private MessageConversationDeleteListener(MessageFragment fragment,
                                              EMConversation conversation, boolean deleteMessage) {
        this.fragment = fragment;
        this.conversation = conversation;
        this.deleteMessage = deleteMessage;
    }

    /**
     * Creates the click listener.
     */
    public static DialogInterface.OnClickListener create(MessageFragment fragment,
                                                         EMConversation conversation, boolean deleteMessage) {
        return new MessageConversationDeleteListener(fragment, conversation, deleteMessage);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int action) {
        fragment.onConfirmDelete(conversation, deleteMessage, dialogInterface, action);
    }
}
