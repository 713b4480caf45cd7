/*
 * Carries one class space post as parsed from a server answer: author, time, text, an optional
 * video with its thumbnail, and images, all text except the image list. Only assist, reply and
 * status have setters, so a screen can change a post's praise count, reply count and praise state
 * in place after the user acts on it, while every other field stays as loaded.
 */
package com.pellevik.activity.model.entity;

import java.util.List;

/**
 * A class space post. The counts (reply, assist) are text; status "0" means not yet praised.
 */
public class Space {
    private String id;
    private String userid;
    private String username;
    private String headphoto;
    private String datetime;
    private String content;
    private String videopath;
    private String thumbnail;
    private String status;
    private String assist;
    private String reply;
    /**
     * Nothing here defaults this to an empty list, so it stays null if the answer never filled it
     * in.
     */
    private List<Image> images;

    public String getAssist() {
        return assist;
    }

    public String getContent() {
        return content;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public String getId() {
        return id;
    }

    public List<Image> getImages() {
        return images;
    }

    public String getReply() {
        return reply;
    }

    public String getStatus() {
        return status;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getVideopath() {
        return videopath;
    }

    public void setAssist(String assist) {
        this.assist = assist;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
