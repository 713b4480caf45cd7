/*
 * Data holder for one score reply: author name, username, head photo, time and content, read
 * through getters.
 */
package com.pellevik.activity.model.entity;

/**
 * A reply to a score; content is URL-encoded.
 */
public class ScoreReply {
    private String name;
    private String username;
    private String headphoto;
    private String datetime;
    /**
     * Decode before showing, for example with URLDecoder, which turns "%20" or "+" into a space.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }
}
