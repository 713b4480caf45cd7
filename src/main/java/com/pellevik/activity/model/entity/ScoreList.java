/*
 * Serializable read-only entry: name, id and comment have getters, but nothing in this class
 * assigns them.
 */
package com.pellevik.activity.model.entity;

import java.io.Serializable;

public class ScoreList implements Serializable{
    private String name;
    private String id;
    private String comment;

    public String getComment() {
        return comment;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
