/*
 * Adapts AppSession to EaseUI's user-profile provider interface, so each username EaseUI asks
 * about is resolved through AppSession.getUserInfo.
 */
package com.pellevik.activity.helper;

import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * Provider to provide user profile from your app.
 */
final class UserProfileProvider implements EaseUI.EaseUserProfileProvider {
    private final AppSession userInfoHelper;

    private UserProfileProvider(AppSession userInfoHelper) {
        this.userInfoHelper = userInfoHelper;
    }

    /**
     * Static factory; the private constructor means instances come only from here.
     */
    public static EaseUI.EaseUserProfileProvider create(AppSession userInfoHelper) {
        return new UserProfileProvider(userInfoHelper);
    }

    @Override
    public EaseUser getUser(String username) {
        return userInfoHelper.getUserInfo(username);
    }
}
