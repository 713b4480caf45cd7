/*
 * Data holder for one reply: id, author name and head photo, time, floor number, content and
 * attached images, all read through getters.
 */
package com.pellevik.activity.model.entity;

import java.util.List;

/**
 * A reply to a notice, space post or topic.
 */
public class Reply {
    private String id;
    private String username;
    private String headphoto;
    private String datetime;
    /**
     * The floor is stored as text, so ordering replies by it needs parsing, since text order puts
     * "10" before "9".
     */
    private String floor;
    private String content;
    private List<Image> images;

    public String getContent() {
        return content;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getFloor() {
        return floor;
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

    public String getUsername() {
        return username;
    }
}
