// Stand-in for EaseUI's EaseCustomChatRowProvider (the library is not served here).
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * Supplies rows for messages of the app's own kinds. Type 0 means "no custom row"; a null row
 * falls back to the default one.
 */
public interface EaseCustomChatRowProvider {
    int getCustomChatRowTypeCount();

    int getCustomChatRowType(EMMessage message);

    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
