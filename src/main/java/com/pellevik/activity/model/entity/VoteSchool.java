/*
 * Serializable holder for a vote page's header data. Its seven properties are read and written
 * through getters and setters that store and return values unchanged, null included.
 */
package com.pellevik.activity.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes each Image in the list, so those elements must be
 * serializable too or writing fails at run time.
 */
public class VoteSchool implements Serializable {
    private String code;
    private String description;
    private String followurl;
    /**
     * The setter keeps the list reference it is given, so later changes to that list show through
     * getImages.
     */
    private List<Image> images;
    private String message;
    private String shareurl;
    /**
     * total is a String, so it must be parsed before any use as a number.
     */
    private String total;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getFollowurl() {
        return followurl;
    }

    public List<Image> getImages() {
        return images;
    }

    public String getMessage() {
        return message;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getTotal() {
        return total;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFollowurl(String followurl) {
        this.followurl = followurl;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
