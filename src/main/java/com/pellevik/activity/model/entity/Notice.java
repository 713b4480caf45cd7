/*
 * Data holder for a notice post: author, title, content, time, type, counters, the viewer's praise
 * and sign flags, an optional video with thumbnail, and images. Every field has a getter. Only the
 * counters and flags (assist, issign, reply, sign, status) have setters, so an existing object can
 * have those values replaced while the rest stays fixed.
 */
package com.pellevik.activity.model.entity;

import java.util.List;

/**
 * The counts (sign, reply, assist) are text. status "0" means not yet praised, issign "0" not yet
 * signed.
 */
public class Notice {
    private String id;
    private String userid;
    private String username;
    private String headphoto;
    private String title;
    private String content;
    private String datetime;
    private String type;
    /**
     * Count stored as text. To change it, parse, adjust and store back as text, for example "3" to
     * "4".
     */
    private String sign;
    private String reply;
    private String assist;
    /**
     * Read and written as text, so comparisons must use "0" as a string, not a number.
     */
    private String status;
    private String issign;
    private String videopath;
    private String thumbnail;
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

    public String getIssign() {
        return issign;
    }

    public String getReply() {
        return reply;
    }

    public String getSign() {
        return sign;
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

    public String getType() {
        return type;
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

    /**
     * The setters replace the value on this object only and notify no one.
     */
    public void setAssist(String assist) {
        this.assist = assist;
    }

    public void setIssign(String issign) {
        this.issign = issign;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
