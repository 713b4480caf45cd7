/*
 * Holds one entry of a school vote as parsed from a server answer; only count and isvote have
 * setters, so a screen changes just those after the user votes and reads the title, description
 * and picture as loaded.
 */
package com.pellevik.activity.model.entity;

/**
 * One entry of a school vote. count is text; isvote "0" means not yet voted.
 */
public class Vote {
    private String id;
    private String title;
    private String description;
    private String imagepath;
    private String count;
    private String isvote;

    public String getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImagepath() {
        return imagepath;
    }

    public String getIsvote() {
        return isvote;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setIsvote(String isvote) {
        this.isvote = isvote;
    }
}
