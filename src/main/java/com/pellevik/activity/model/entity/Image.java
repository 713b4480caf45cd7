/*
 * Serializable bean holding an image path and an id, both plain strings set and read through
 * accessors.
 */
package com.pellevik.activity.model.entity;

import java.io.Serializable;

public class Image implements Serializable{
    private String imagepath;
    private String id;

    public String getId() {
        return id;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }
}
