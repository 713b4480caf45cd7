/*
 * Bean holding one meeting entry: the poster's user id and name, class and group ids, title,
 * content, datetime, status, image path and its own id. Every field is a string that is stored and
 * returned unchanged, with no parsing, validation or defaults, so a value that is never set reads
 * back as null. Unlike most neighbouring entities, it implements neither Serializable nor
 * Parcelable, so as it stands it cannot be put into an Intent extra.
 */
package com.pellevik.activity.model.entity;

public class Meeting {
    private String userid;
    private String username;
    private String classid;
    private String groupid;
    private String title;
    private String content;
    private String datetime;
    /**
     * Status stays free text, and nothing here restricts its values.
     */
    private String status;
    private String imagepath;
    private String id;

    public String getClassid() {
        return classid;
    }

    public String getContent() {
        return content;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getId() {
        return id;
    }

    public String getImagepath() {
        return imagepath;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
