// Stand-in for EaseUI's EaseConversationList (the library is not served here); only its helper
// interface is used by the app.
package com.hyphenate.easeui.widget;

import com.hyphenate.chat.EMMessage;

public class EaseConversationList {
    private EaseConversationList() {
    }

    /** Lets the app replace the second line shown under a conversation's name. */
    public interface EaseConversationListHelper {
        String onSetItemSecondaryText(EMMessage lastMessage);
    }
}
