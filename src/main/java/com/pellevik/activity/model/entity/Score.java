package com.pellevik.activity.model.entity;

/**
 * One score row of a scoring sheet; the list is sent back whole as JSON.
 */
public class Score {
    private String id;
    private String name;
    private String score;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
