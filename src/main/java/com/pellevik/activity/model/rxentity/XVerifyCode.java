/*
 * Response type extending HttpData with three private String properties: userid, username and
 * captcha. Each is reached through a getter and setter that store and return values unchanged,
 * with no checks on null or format.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;

public class XVerifyCode extends HttpData {
    private String userid;
    private String username;
    private String captcha;

    public String getCaptcha() {
        return captcha;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
