// Stand-in for EaseUI's EaseUser (the library is not served here).
package com.hyphenate.easeui.domain;

/** A chat user as shown on screen, by user name. */
public class EaseUser {
    private final String username;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /** The name shown: the user name (no nickname is kept). */
    public String getNickname() {
        return username;
    }
}
