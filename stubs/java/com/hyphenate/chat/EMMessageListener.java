// Stand-in for the Hyphenate chat SDK's EMMessageListener (the library is not served here).
package com.hyphenate.chat;

import java.util.List;

/** Told of messages that reach the signed-in user. Called on the sender's thread. */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
