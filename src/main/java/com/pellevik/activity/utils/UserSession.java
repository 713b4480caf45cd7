/*
 * Stores the logged-in user's profile, the saved login and a few settings in one private
 * preferences file, so every instance reads and writes the same data. saveUser() writes the
 * profile at login, the getters read single entries, and clear() wipes the file at logout while
 * carrying some values over. Writes use apply(), so they reach memory at once and disk later.
 */
package com.pellevik.activity.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pellevik.activity.model.entity.User;

/**
 * 类：UserSession
 * 功能：保存登录用户的信息与设置（SharedPreferences），所有实例共享同一份数据
 */
public class UserSession {

    private static final String PREFS_NAME = "user_session";

    private final SharedPreferences prefs;

    public UserSession(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as an empty string, never as null.
     */
    private String get(String key) {
        return prefs.getString(key, "");
    }

    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * All profile fields go in one edit, so readers never see a mix of the old and the new user.
     */
    public void saveUser(User user) {
        prefs.edit()
                .putString("userid", user.getUserid())
                .putString("usertype", user.getUsertype())
                .putString("name", user.getName())
                .putString("username", user.getUsername())
                .putString("nickname", user.getNickname())
                .putString("mobile", user.getMobile())
                .putString("point", user.getPoint())
                .putString("schoolid", user.getSchoolid())
                .putString("classid", user.getClassid())
                .putString("noticeid", user.getNoticeid())
                .putString("headphoto", user.getHeadphoto())
                .putString("joinclass", user.getJoinclass())
                .apply();
    }

    public String getUserId() {
        return get("userid");
    }

    public String getUserType() {
        return get("usertype");
    }

    public String getName() {
        return get("name");
    }

    /**
     * Reads the profile's "username" entry. getUsername() below, with a lowercase n, reads the
     * saved login account instead.
     */
    public String getUserName() {
        return get("username");
    }

    public String getNickname() {
        return get("nickname");
    }

    public String getMobile() {
        return get("mobile");
    }

    public String getPoints() {
        return get("point");
    }

    public String getSchoolId() {
        return get("schoolid");
    }

    public String getClassId() {
        return get("classid");
    }

    public void setClassId(String classId) {
        put("classid", classId);
    }

    public String getNoticeId() {
        return get("noticeid");
    }

    public String getHeadPhoto() {
        return get("headphoto");
    }

    public void setHeadPhoto(String headPhoto) {
        put("headphoto", headPhoto);
    }

    /**
     * 加入班级的申请状态，"2" 为审核中
     */
    public String getApplyStatus() {
        return get("joinclass");
    }

    public void saveAccount(String account) {
        put("account", account);
    }

    /**
     * Returns the account saved by saveAccount(), not the profile name returned by getUserName().
     */
    public String getUsername() {
        return get("account");
    }

    public void savePassword(String password) {
        put("password", password);
    }

    public String getPassword() {
        return get("password");
    }

    public boolean isRememberPassword() {
        // False until set, so a password is not remembered by default.
        return prefs.getBoolean("remember", false);
    }

    public void setRememberPassword(boolean remember) {
        prefs.edit().putBoolean("remember", remember).apply();
    }

    public boolean isSettingSwitchOn() {
        // On unless it has been turned off.
        return prefs.getBoolean("setting_switch", true);
    }

    public void setSettingSwitchOn(boolean on) {
        prefs.edit().putBoolean("setting_switch", on).apply();
    }

    public int getPageCount() {
        // Zero when never set.
        return prefs.getInt("page_count", 0);
    }

    public void setPageCount(int count) {
        prefs.edit().putInt("page_count", count).apply();
    }

    public String getSessionId() {
        return get("sessionid");
    }

    public void setSessionId(String sessionId) {
        put("sessionid", sessionId);
    }

    public String getDeviceId() {
        return get("deviceid");
    }

    public void setDeviceId(String deviceId) {
        put("deviceid", deviceId);
    }

    /**
     * 退出登录：清除用户信息与保存的账号密码，保留设备标识与设置
     */
    public void clear() {
        // The kept values are read before clearing, because clear() would erase them.
        String sessionId = getSessionId();
        String deviceId = getDeviceId();
        boolean remember = isRememberPassword();
        boolean settingSwitch = isSettingSwitchOn();
        int pageCount = getPageCount();
        // The editor applies clear() before the puts of the same edit, whatever the call order, so
        // the kept values survive in a single write.
        prefs.edit().clear()
                .putString("sessionid", sessionId)
                .putString("deviceid", deviceId)
                .putBoolean("remember", remember)
                .putBoolean("setting_switch", settingSwitch)
                .putInt("page_count", pageCount)
                .apply();
    }
}
