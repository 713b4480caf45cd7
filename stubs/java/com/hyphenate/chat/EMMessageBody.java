// Stand-in for the Hyphenate chat SDK's EMMessageBody (the library is not served here).
package com.hyphenate.chat;

/** Content of a message; one subclass per message type. */
public abstract class EMMessageBody {
}
