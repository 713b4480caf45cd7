/*
 * Bean holding a version code and an APK address, both strings, so comparing versions numerically
 * needs vercode parsed first.
 */
package com.pellevik.activity.model.entity;

public class UpdateEntity {
    private String vercode;
    private String apkurl;

    public String getApkurl() {
        return apkurl;
    }

    public String getVercode() {
        return vercode;
    }

    public void setApkurl(String apkurl) {
        this.apkurl = apkurl;
    }

    public void setVercode(String vercode) {
        this.vercode = vercode;
    }
}
