/*
 * Serializable bean for a school group. It holds a name, a groupid kept beside its own id, a
 * datetime and an image path, all strings stored as given; unset values read back as null.
 */
package com.pellevik.activity.model.entity;

import java.io.Serializable;

public class SchoolGroup implements Serializable{
    private String name;
    /**
     * This is kept apart from id, and the class never links or compares the two.
     */
    private String groupid;
    private String datetime;
    private String imagepath;
    private String id;

    public String getDatetime() {
        return datetime;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getId() {
        return id;
    }

    public String getImagepath() {
        return imagepath;
    }

    public String getName() {
        return name;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public void setName(String name) {
        this.name = name;
    }
}
