/*
 * Data holder for an album post: author id, name and head photo, title, content, a count kept as
 * text, a time and a list of images. It is read only through getters.
 */
package com.pellevik.activity.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable (passed to AlbumActivity as the extra "album"). count is text.
 */
public class Album implements Serializable {
    private String id;
    private String userid;
    private String username;
    private String headphoto;
    private String title;
    private String content;
    /**
     * Kept as text, so code that needs a number must parse it and handle null or non-numeric
     * values.
     */
    private String count;
    private String datetime;
    /**
     * Serializing an Album also serializes this list, so every Image in it must be Serializable or
     * writing the extra fails.
     */
    private List<Image> images;

    public String getContent() {
        return content;
    }

    public String getCount() {
        return count;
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

    public String getTitle() {
        return title;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }
}
