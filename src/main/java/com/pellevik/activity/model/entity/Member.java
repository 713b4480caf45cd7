/*
 * Serializable bean for a member with a head photo, an id and a username. Each string is kept
 * exactly as set, and unset ones read back as null; the class has no diff or equality logic of its
 * own.
 */
package com.pellevik.activity.model.entity;

import java.io.Serializable;

public class Member implements Serializable {
    private String headphoto;
    private String id;
    private String username;

    public String getHeadphoto() {
        return headphoto;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
