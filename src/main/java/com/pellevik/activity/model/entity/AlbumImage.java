package com.pellevik.activity.model.entity;

import java.io.Serializable;

/**
 * Serializable (passed as the extra "image"); one picture of an album and its text.
 */
public class AlbumImage implements Serializable {
    private String id;
    private String imagepath;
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
}
