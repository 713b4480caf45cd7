package com.pellevik.activity.model.entity;

import java.io.Serializable;

/**
 * Serializable (a list of them is passed as the extra "selects"). score is text.
 */
public class ScoreObject implements Serializable {
    private String id;
    private String name;
    private String score;
    private String headphoto;

    public String getHeadphoto() {
        return headphoto;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }
}
