package com.pellevik.activity.model.entity;

/**
 * Ad banner entry; only the image path is read.
 */
public class Advertisement {
    private String imagepath;

    public String getImagepath() {
        return imagepath;
    }
}
