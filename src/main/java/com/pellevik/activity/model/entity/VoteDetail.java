/*
 * Mutable holder for one vote entry's details. It has nine String properties, and each is read and
 * written through a plain getter and setter pair with no checks. Any value, null included, is
 * stored and returned exactly as given.
 */
package com.pellevik.activity.model.entity;

public class VoteDetail {
    private String id;
    private String title;
    private String content;
    private String thumbnail;
    private String description;
    /**
     * Held as text, not a number, so code that compares or adds counts must parse it and handle
     * null or non-numeric values itself.
     */
    private String count;
    private String followurl;
    /**
     * Also text rather than a boolean, so each caller decides how its values map to voted or not
     * voted.
     */
    private String isvote;
    private String shareurl;

    public String getContent() {
        return content;
    }

    public String getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public String getFollowurl() {
        return followurl;
    }

    public String getId() {
        return id;
    }

    public String getIsvote() {
        return isvote;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFollowurl(String followurl) {
        this.followurl = followurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsvote(String isvote) {
        this.isvote = isvote;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
