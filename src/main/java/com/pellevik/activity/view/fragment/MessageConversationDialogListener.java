/*
 * Carries one EMConversation into a dialog's click handling. A button press calls
 * MessageFragment.onDeleteDialogClick with that conversation, the dialog and the pressed index.
 * The conversation is fixed when the listener is built, so create one listener per conversation
 * shown in a dialog.
 */
package com.pellevik.activity.view.fragment;

import android.content.DialogInterface;

import com.hyphenate.chat.EMConversation;

/**
 * Implements the click callback.
 */
final class MessageConversationDialogListener implements DialogInterface.OnClickListener {
    private final MessageFragment fragment;
    private final EMConversation conversation;

    private MessageConversationDialogListener(MessageFragment fragment,
                                              EMConversation conversation) {
        this.fragment = fragment;
        this.conversation = conversation;
    }

    /**
     * Creates the dialog click listener.
     */
    public static DialogInterface.OnClickListener create(MessageFragment fragment,
                                                         EMConversation conversation) {
        return new MessageConversationDialogListener(fragment, conversation);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int action) {
        fragment.onDeleteDialogClick(conversation, dialogInterface, action);
    }
}
