// Stand-in for EaseUI's EaseChatRow (the library is not served here).
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.LinearLayout;

/** A row of the chat message list supplied by the app for its own message kinds. */
public abstract class EaseChatRow extends LinearLayout {
    protected EaseChatRow(Context context) {
        super(context);
    }
}
