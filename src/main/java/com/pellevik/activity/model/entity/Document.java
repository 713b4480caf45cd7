/*
 * Data holder for a group file: id, name, size, time, download path and an image path, all as text
 * and read through getters only.
 */
package com.pellevik.activity.model.entity;

/**
 * A group file. size is text; filepath is the download URL.
 */
public class Document {
    private String id;
    private String name;
    /**
     * Showing the size as a number means parsing this text.
     */
    private String size;
    private String datetime;
    private String filepath;
    private String imagepath;

    public String getDatetime() {
        return datetime;
    }

    public String getFilepath() {
        return filepath;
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

    public String getSize() {
        return size;
    }
}
