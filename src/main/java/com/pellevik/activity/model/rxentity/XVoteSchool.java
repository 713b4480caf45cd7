/*
 * Response type extending HttpData with a vote list, images and page text as public fields. total
 * is a String, so parse it before any numeric use.
 */
package com.pellevik.activity.model.rxentity;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.Image;
import com.pellevik.activity.model.entity.Vote;

import java.util.List;

public class XVoteSchool extends HttpData {
    public String name;
    public List<Vote> votelist;
    public String description;
    public String followurl;
    public List<Image> images;
    public String shareurl;
    public String total;
}
