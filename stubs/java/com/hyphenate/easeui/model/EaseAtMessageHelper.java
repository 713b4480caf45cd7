// Stand-in for EaseUI's EaseAtMessageHelper (the library is not served here).
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;

import java.util.Arrays;

/** Tells whether a group conversation holds an unread message that mentions the signed-in user. */
public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();

    private EaseAtMessageHelper() {
    }

    public static EaseAtMessageHelper get() {
        return INSTANCE;
    }

    public boolean hasAtMeMsg(String groupId) {
        String me = EMClient.getInstance().getCurrentUser();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId);
        if (me == null || conversation == null) {
            return false;
        }
        for (EMMessage message : conversation.getAllMessages()) {
            String atList = message.getStringAttribute(EaseConstant.MESSAGE_ATTR_AT_MSG, "");
            if (message.isUnread() && Arrays.asList(atList.split(",")).contains(me)) {
                return true;
            }
        }
        return false;
    }
}
