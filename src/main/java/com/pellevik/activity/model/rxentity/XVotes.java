/*
 * Response type extending HttpData that holds a vote list, images and page text in private fields.
 * Getters and setters store and return these values unchanged, null included. Unlike XVoteSchool,
 * it has no name field.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Image;
import com.pellevik.activity.model.entity.Vote;

import java.util.List;

public class XVotes extends HttpData {
    private String description;
    private String followurl;
    private List<Image> images;
    private String shareurl;
    /**
     * total is text, so numeric use needs parsing and handling of null or non-numeric values.
     */
    private String total;
    /**
     * setVotelist keeps the caller's list reference, so later edits to that list are visible
     * through getVotelist.
     */
    private List<Vote> votelist;

    public String getDescription() {
        return description;
    }

    public String getFollowurl() {
        return followurl;
    }

    public List<Image> getImages() {
        return images;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getTotal() {
        return total;
    }

    public List<Vote> getVotelist() {
        return votelist;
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

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setVotelist(List<Vote> votelist) {
        this.votelist = votelist;
    }
}
