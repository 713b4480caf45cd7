package com.pellevik.activity.model.entity;

/**
 * One user who signed a notice.
 */
public class NoticeSign {
    private String username;
    private String headphoto;

    public String getHeadphoto() {
        return headphoto;
    }

    public String getUsername() {
        return username;
    }
}
