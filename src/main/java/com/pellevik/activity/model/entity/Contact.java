package com.pellevik.activity.model.entity;

import java.io.Serializable;

/**
 * Serializable (a list of them is returned as the extra "contacts").
 */
public class Contact implements Serializable {
    private String userid;
    private String username;
    private String headphoto;

    public String getHeadphoto() {
        return headphoto;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }
}
