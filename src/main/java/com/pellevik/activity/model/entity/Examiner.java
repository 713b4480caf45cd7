/*
 * One reviewer of an approval: id, username, display name, head photo, status and a reason. It is
 * kept Serializable so it can sit inside a serialized Approve.
 */
package com.pellevik.activity.model.entity;

import java.io.Serializable;

/**
 * Serializable (passed as the extra "examiner"). status is text "1" to "4".
 */
public class Examiner implements Serializable {
    private String id;
    private String username;
    private String name;
    private String headphoto;
    private String status;
    /**
     * Exposed as read-only text next to the status.
     */
    private String reason;

    public String getHeadphoto() {
        return headphoto;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }
}
