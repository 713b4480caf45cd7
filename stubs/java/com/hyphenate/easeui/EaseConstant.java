// Stand-in for EaseUI's EaseConstant (the library is not served here).
package com.hyphenate.easeui;

public class EaseConstant {
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    /** Argument keys read by EaseChatFragment. */
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_USER_ID = "userId";

    /** Message attribute listing the users mentioned with "@" (comma-separated). */
    public static final String MESSAGE_ATTR_AT_MSG = "em_at_list";

    private EaseConstant() {
    }
}
