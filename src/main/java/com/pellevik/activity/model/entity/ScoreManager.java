/*
 * Holds a score category's id and name, read through getters only.
 */
package com.pellevik.activity.model.entity;

/**
 * A score category.
 */
public class ScoreManager {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
