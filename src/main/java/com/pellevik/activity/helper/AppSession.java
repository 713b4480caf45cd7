/*
 * Process-wide singleton that holds chat display data: a map of robot users, a cache of user
 * profiles by username, and a settings object. Its one-time constructor registers a profile
 * provider with EaseUI built from this instance. After that, getUserInfo creates an EaseUser on
 * first request for a name and returns the cached object on every later request.
 */
package com.pellevik.activity.helper;

import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.pellevik.activity.model.entity.RobotUser;

import java.util.HashMap;
import java.util.Map;

/**
 * 类：AppSession
 * 功能：聊天界面的用户资料、机器人列表与设置
 */
public class AppSession {

    private static AppSession instance;

    private final Map<String, RobotUser> robotList = new HashMap<>();

    private final Map<String, EaseUser> users = new HashMap<>();

    private final SettingHandler settingHandler = new SettingHandler();

    private AppSession() {
        // Runs only once, since getInstance creates the single instance, so the provider is
        // registered one time per process.
        EaseUI.getInstance().setUserProfileProvider(UserProfileProvider.create(this));
    }

    public static synchronized AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    public SettingHandler getSettingHandler() {
        return settingHandler;
    }

    /**
     * Returns the live map, so callers' changes alter the session's own list.
     */
    public Map<String, RobotUser> getRobotList() {
        return robotList;
    }

    /**
     * 聊天界面显示的用户资料，没有资料时以用户名显示
     */
    public EaseUser getUserInfo(String username) {
        // On a miss, creates a user from the name alone and caches it, so two calls with "bob"
        // return the same object.
        EaseUser user = users.get(username);
        if (user == null) {
            user = new EaseUser(username);
            users.put(username, user);
        }
        return user;
    }

    /**
     * 系统设置里的开关
     */
    public static class SettingHandler {

        /**
         * Starts on until applySettingSwitch stores a new value.
         */
        private boolean switchOn = true;

        public void applySettingSwitch(boolean on) {
            switchOn = on;
        }
    }
}
