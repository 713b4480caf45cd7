// Stand-in for the Hyphenate chat SDK's EMConnectionListener (the library is not served here).
package com.hyphenate;

/** Told when the chat connection comes up or goes down; errorCode is one of EMError's. */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
