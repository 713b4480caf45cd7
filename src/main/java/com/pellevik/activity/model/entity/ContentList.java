package com.pellevik.activity.model.entity;

/**
 * One scored item of a score detail and its result.
 */
public class ContentList {
    private String name;
    private String result;

    public String getName() {
        return name;
    }

    public String getResult() {
        return result;
    }
}
