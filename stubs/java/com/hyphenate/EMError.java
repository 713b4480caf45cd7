// Stand-in for the Hyphenate chat SDK's EMError (the library is not served here): the codes the
// app reads.
package com.hyphenate;

public class EMError {
    /** The account signed in on another device; this one is signed out. */
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;

    /** The account was removed on the server; this device is signed out. */
    public static final int USER_REMOVED = 207;
}
