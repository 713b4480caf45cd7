/*
 * Carries one forum topic as parsed from a server answer: author, title, text, time, a share link,
 * an optional video with its thumbnail, and images, all text except the image list. As with a
 * class space post, only assist, reply and status have setters, so a screen can update a topic's
 * praise count, reply count and praise state in place without reloading, while the other fields
 * stay as loaded.
 */
package com.pellevik.activity.model.entity;

import java.util.List;

/**
 * A forum topic. The counts (reply, assist) are text; status "0" means not yet praised.
 */
public class Topic {
    private String id;
    private String userid;
    private String username;
    private String headphoto;
    private String title;
    private String content;
    private String datetime;
    private String reply;
    private String assist;
    private String status;
    private String shareurl;
    private String videopath;
    private String thumbnail;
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

    public String getShareurl() {
        return shareurl;
    }

    public String getStatus() {
        return status;
    }

    public String getThumbnail() {
        return thumbnail;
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
