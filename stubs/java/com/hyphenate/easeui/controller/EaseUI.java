// Stand-in for EaseUI's EaseUI controller (the library is not served here).
package com.hyphenate.easeui.controller;

import com.hyphenate.easeui.domain.EaseUser;

/** Holds the app's user-profile provider, through which the chat screens name and picture users. */
public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();

    private volatile EaseUserProfileProvider userProvider;

    private EaseUI() {
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }
}
