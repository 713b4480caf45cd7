/*
 * Data holder for a notice category: id, type, title, image path, unread count, notice and
 * content, all text and read-only.
 */
package com.pellevik.activity.model.entity;

/**
 * A notice category. noread is the unread count as text.
 */
public class NoticeType {
    private String id;
    private String type;
    private String title;
    private String imagepath;
    /**
     * Turning this into a badge number needs parsing, and a null or non-numeric value would fail
     * Integer.parseInt.
     */
    private String noread;
    private String notice;
    private String content;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getImagepath() {
        return imagepath;
    }

    public String getNoread() {
        return noread;
    }

    public String getNotice() {
        return notice;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
